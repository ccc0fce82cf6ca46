/*
 * Supplies PanelVehicleTravelVM to Dagger: create returns one shared factory, and each get
 * constructs a new view model with no arguments.
 */
package com.melledor.core.compose.components.travel;

import dagger.internal.Factory;

public final class PanelVehicleTravelVM_Factory implements Factory<PanelVehicleTravelVM> {
  @Override
  public PanelVehicleTravelVM get() {
    return newInstance();
  }

  public static PanelVehicleTravelVM_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PanelVehicleTravelVM newInstance() {
    return new PanelVehicleTravelVM();
  }

  /**
   * Holder initializes on first access, building the shared factory lazily.
   */
  private static final class InstanceHolder {
    private static final PanelVehicleTravelVM_Factory INSTANCE = new PanelVehicleTravelVM_Factory();
  }
}
