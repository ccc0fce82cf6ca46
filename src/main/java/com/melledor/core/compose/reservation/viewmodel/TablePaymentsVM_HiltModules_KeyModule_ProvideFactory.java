/*
 * Wraps TablePaymentsVM_HiltModules.KeyModule.provide() as a Dagger Factory of Boolean; get()
 * boxes the static provide() result, and create() returns one lazily built shared instance.
 */
package com.melledor.core.compose.reservation.viewmodel;

import dagger.internal.Factory;

public final class TablePaymentsVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TablePaymentsVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TablePaymentsVM_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final TablePaymentsVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new TablePaymentsVM_HiltModules_KeyModule_ProvideFactory();
  }
}
