/*
 * Exposes PaySubscriptionViewModel_HiltModules.KeyModule.provide() as a Dagger Factory of Boolean;
 * get() boxes the constant, and create() returns a single instance from the lazy holder.
 */
package com.melledor.core.compose.subscriptions.viewmodel;

import dagger.internal.Factory;

public final class PaySubscriptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PaySubscriptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static route to the same constant for callers that skip the factory object.
   */
  public static boolean provide() {
    return PaySubscriptionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PaySubscriptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaySubscriptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
