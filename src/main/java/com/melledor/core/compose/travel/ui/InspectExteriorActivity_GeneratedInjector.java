/*
 * Declares the injection method a dependency component implements to fill
 * InspectExteriorActivity's fields.
 */
package com.melledor.core.compose.travel.ui;

public interface InspectExteriorActivity_GeneratedInjector {
  void injectInspectExteriorActivity(InspectExteriorActivity inspectExteriorActivity);
}
