/*
 * Gives Dagger a Factory of Boolean backed by
 * ConfigurationSubscriptionViewModel_HiltModules.KeyModule.provide(); get() boxes that constant,
 * and create() returns one shared instance.
 */
package com.melledor.core.compose.subscriptions.viewmodel;

import dagger.internal.Factory;

public final class ConfigurationSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConfigurationSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConfigurationSubscriptionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: Java initializes INSTANCE only when create() first touches this class, with no
   * explicit locking.
   */
  private static final class InstanceHolder {
    private static final ConfigurationSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConfigurationSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
