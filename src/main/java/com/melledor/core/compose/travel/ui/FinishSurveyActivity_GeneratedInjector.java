/*
 * Declares the injection method a dependency component implements to fill FinishSurveyActivity's
 * fields.
 */
package com.melledor.core.compose.travel.ui;

public interface FinishSurveyActivity_GeneratedInjector {
  void injectFinishSurveyActivity(FinishSurveyActivity finishSurveyActivity);
}
