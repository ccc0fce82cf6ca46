/*
 * Dagger factory for BiometricViewModel, which has no dependencies: get calls newInstance and so
 * builds a new view model each time, while create returns one shared factory from a holder class
 * initialized on first use.
 */
package com.melledor.core.compose.auth.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings("deprecation")
public final class BiometricViewModel_Factory implements Factory<BiometricViewModel> {
  @Override
  public BiometricViewModel get() {
    return newInstance();
  }

  public static BiometricViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BiometricViewModel newInstance() {
    return new BiometricViewModel();
  }

  private static final class InstanceHolder {
    private static final BiometricViewModel_Factory INSTANCE = new BiometricViewModel_Factory();
  }
}
