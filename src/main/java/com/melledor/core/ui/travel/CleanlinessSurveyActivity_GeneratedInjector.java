/*
 * Declares a single void method that takes a CleanlinessSurveyActivity instance.
 */
package com.melledor.core.ui.travel;

public interface CleanlinessSurveyActivity_GeneratedInjector {
  void injectCleanlinessSurveyActivity(CleanlinessSurveyActivity cleanlinessSurveyActivity);
}
