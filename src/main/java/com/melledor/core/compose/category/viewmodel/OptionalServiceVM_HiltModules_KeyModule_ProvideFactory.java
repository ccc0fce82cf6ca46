/*
 * Exposes KeyModule's true entry for OptionalServiceVM as a shared Dagger Factory; get boxes the
 * boolean from provide, which just forwards to KeyModule.
 */
package com.melledor.core.compose.category.viewmodel;

import dagger.internal.Factory;

public final class OptionalServiceVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OptionalServiceVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OptionalServiceVM_HiltModules.KeyModule.provide();
  }

  /**
   * Initialized when create first reads it.
   */
  private static final class InstanceHolder {
    private static final OptionalServiceVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new OptionalServiceVM_HiltModules_KeyModule_ProvideFactory();
  }
}
