/*
 * Exposes KeyModule's true entry for DamagesVM as a shared Dagger Factory; get boxes provide's
 * result, which forwards to KeyModule.provide.
 */
package com.melledor.core.compose.damages.viewmodel;

import dagger.internal.Factory;

public final class DamagesVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DamagesVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DamagesVM_HiltModules.KeyModule.provide();
  }

  /**
   * Initialized on first access, so the factory is built when create first runs.
   */
  private static final class InstanceHolder {
    private static final DamagesVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new DamagesVM_HiltModules_KeyModule_ProvideFactory();
  }
}
