/*
 * Declares the component method that injects a CheckAvailabilitySubscription's dependencies.
 */
package com.melledor.core.compose.main.ui;

public interface CheckAvailabilitySubscription_GeneratedInjector {
  void injectCheckAvailabilitySubscription(CheckAvailabilitySubscription subscription);
}
