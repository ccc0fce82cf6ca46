/*
 * Declares the component method that injects a CheckAvailabilityActivity's dependencies.
 */
package com.melledor.core.compose.main.ui;

public interface CheckAvailabilityActivity_GeneratedInjector {
  void injectCheckAvailabilityActivity(CheckAvailabilityActivity activity);
}
