/*
 * Bridges ReserveCreatedVM_HiltModules.KeyModule.provide() to Dagger's Factory interface: get()
 * boxes the boolean returned by the static provide(), and create() hands every caller the same
 * instance.
 */
package com.melledor.core.compose.reservation.viewmodel;

import dagger.internal.Factory;

public final class ReserveCreatedVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReserveCreatedVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReserveCreatedVM_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Holder idiom: Java class initialization builds this instance on the first create() call.
     */
    private static final ReserveCreatedVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReserveCreatedVM_HiltModules_KeyModule_ProvideFactory();
  }
}
