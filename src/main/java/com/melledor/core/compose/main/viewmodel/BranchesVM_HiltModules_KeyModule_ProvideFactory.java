/*
 * Supplies BranchesVM's boolean key-map entry to Dagger: get and provide both forward to
 * KeyModule.provide, which always returns true.
 */
package com.melledor.core.compose.main.viewmodel;

import dagger.internal.Factory;

public final class BranchesVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BranchesVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BranchesVM_HiltModules.KeyModule.provide();
  }

  /**
   * Holds the single shared factory, built when create first loads this class.
   */
  private static final class InstanceHolder {
    private static final BranchesVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new BranchesVM_HiltModules_KeyModule_ProvideFactory();
  }
}
