/*
 * Creates MainCompanyTabsViewModel objects for Dagger. The constructor takes no arguments, so
 * create always hands out one shared factory, while get builds a new view model each call.
 */
package com.melledor.core.compose.main.viewmodel;

import dagger.internal.Factory;

public final class MainCompanyTabsViewModel_Factory implements Factory<MainCompanyTabsViewModel> {
  @Override
  public MainCompanyTabsViewModel get() {
    return newInstance();
  }

  public static MainCompanyTabsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainCompanyTabsViewModel newInstance() {
    return new MainCompanyTabsViewModel();
  }

  private static final class InstanceHolder {
    private static final MainCompanyTabsViewModel_Factory INSTANCE = new MainCompanyTabsViewModel_Factory();
  }
}
