/*
 * Feeds BottomNavigationViewModel's key-map entry to Dagger: get boxes the result of provide,
 * which forwards to KeyModule.provide and so is always true.
 */
package com.melledor.core.compose.main.viewmodel;

import dagger.internal.Factory;

public final class BottomNavigationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BottomNavigationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BottomNavigationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialization-on-demand holder: the shared instance is built once, when create first loads
   * this class.
   */
  private static final class InstanceHolder {
    private static final BottomNavigationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BottomNavigationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
