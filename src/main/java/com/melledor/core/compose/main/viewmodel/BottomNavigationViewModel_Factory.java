/*
 * Creates BottomNavigationViewModel objects for Dagger. The view model takes no constructor
 * arguments, so create always returns one shared factory, and get just calls newInstance, giving a
 * new view model on every call.
 */
package com.melledor.core.compose.main.viewmodel;

import dagger.internal.Factory;

public final class BottomNavigationViewModel_Factory implements Factory<BottomNavigationViewModel> {
  @Override
  public BottomNavigationViewModel get() {
    return newInstance();
  }

  public static BottomNavigationViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BottomNavigationViewModel newInstance() {
    return new BottomNavigationViewModel();
  }

  private static final class InstanceHolder {
    private static final BottomNavigationViewModel_Factory INSTANCE = new BottomNavigationViewModel_Factory();
  }
}
