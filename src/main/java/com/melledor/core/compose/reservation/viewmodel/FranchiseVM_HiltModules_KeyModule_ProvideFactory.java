/*
 * Exposes FranchiseVM's KeyModule flag, always true, as a Dagger Factory of Boolean, with create
 * returning one shared instance.
 */
package com.melledor.core.compose.reservation.viewmodel;

import dagger.internal.Factory;

public final class FranchiseVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FranchiseVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FranchiseVM_HiltModules.KeyModule.provide();
  }

  /**
   * Initialized on first create call, so the factory is built once and lazily.
   */
  private static final class InstanceHolder {
    private static final FranchiseVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new FranchiseVM_HiltModules_KeyModule_ProvideFactory();
  }
}
