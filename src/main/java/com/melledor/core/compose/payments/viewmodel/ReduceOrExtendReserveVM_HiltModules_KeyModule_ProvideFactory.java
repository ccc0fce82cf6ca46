/*
 * Exposes KeyModule.provide as a Factory<Boolean> that keeps no state. create returns one shared
 * instance, built when the holder class is first accessed, and get boxes the true value that
 * KeyModule.provide returns.
 */
package com.melledor.core.compose.payments.viewmodel;

import dagger.internal.Factory;

public final class ReduceOrExtendReserveVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReduceOrExtendReserveVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReduceOrExtendReserveVM_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ReduceOrExtendReserveVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReduceOrExtendReserveVM_HiltModules_KeyModule_ProvideFactory();
  }
}
