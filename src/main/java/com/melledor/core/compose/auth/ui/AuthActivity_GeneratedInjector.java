/*
 * Hilt interface whose one method lets a component inject an AuthActivity instance.
 */
package com.melledor.core.compose.auth.ui;

public interface AuthActivity_GeneratedInjector {
  void injectAuthActivity(AuthActivity authActivity);
}
