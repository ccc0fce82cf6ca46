/*
 * Exposes KeyModule's true entry for PanelVehicleTravelVM as a shared Dagger Factory; the static
 * provide lets callers get the value without a factory.
 */
package com.melledor.core.compose.components.travel;

import dagger.internal.Factory;

public final class PanelVehicleTravelVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive from provide into the Boolean the Factory type requires.
    return provide();
  }

  public static PanelVehicleTravelVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PanelVehicleTravelVM_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PanelVehicleTravelVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new PanelVehicleTravelVM_HiltModules_KeyModule_ProvideFactory();
  }
}
