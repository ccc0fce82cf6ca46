/*
 * Exposes ModifyReserveViewModel's KeyModule flag, the constant true, as a Dagger Factory of
 * Boolean; create returns one shared instance.
 */
package com.melledor.core.compose.reservation.viewmodel;

import dagger.internal.Factory;

public final class ModifyReserveViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ModifyReserveViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ModifyReserveViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded on first create call, giving one lazily built factory.
   */
  private static final class InstanceHolder {
    private static final ModifyReserveViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ModifyReserveViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
