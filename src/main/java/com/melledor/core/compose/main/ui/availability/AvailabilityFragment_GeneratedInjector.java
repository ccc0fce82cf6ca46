/*
 * Declares the component method that injects an AvailabilityFragment's dependencies.
 */
package com.melledor.core.compose.main.ui.availability;

public interface AvailabilityFragment_GeneratedInjector {
  void injectAvailabilityFragment(AvailabilityFragment fragment);
}
