/*
 * Adapts SharingViewModel_HiltModules.KeyModule.provide() to Dagger's Factory of Boolean; get()
 * boxes its constant result, and create() returns a single instance built lazily through the
 * holder class.
 */
package com.melledor.core.compose.sharing.viewmodel;

import dagger.internal.Factory;

public final class SharingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SharingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SharingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SharingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SharingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
