/*
 * Declares the injection method a dependency component implements to fill StartSurveyActivity's
 * fields.
 */
package com.melledor.core.compose.travel.ui;

public interface StartSurveyActivity_GeneratedInjector {
  void injectStartSurveyActivity(StartSurveyActivity startSurveyActivity);
}
