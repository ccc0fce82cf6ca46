/*
 * Supplies MainCompanyTabsViewModel's boolean key-map entry to Dagger: get boxes provide's result,
 * and provide forwards to KeyModule.provide, which returns true.
 */
package com.melledor.core.compose.main.viewmodel;

import dagger.internal.Factory;

public final class MainCompanyTabsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MainCompanyTabsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MainCompanyTabsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder delays building the shared instance until create first loads this class.
   */
  private static final class InstanceHolder {
    private static final MainCompanyTabsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainCompanyTabsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
