/*
 * Wraps SubscriptionDetailViewModel_HiltModules.KeyModule.provide() in Dagger's Factory of
 * Boolean; get() boxes the constant, and create() returns one lazily built shared instance.
 */
package com.melledor.core.compose.subscriptions.viewmodel;

import dagger.internal.Factory;

public final class SubscriptionDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SubscriptionDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SubscriptionDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building INSTANCE until create() first runs.
   */
  private static final class InstanceHolder {
    private static final SubscriptionDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubscriptionDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
