/*
 * Supplies FaqsViewModel's boolean key-map entry to Dagger: get and provide both delegate to
 * KeyModule.provide, which returns true.
 */
package com.melledor.core.compose.faqs.viewmodel;

import dagger.internal.Factory;

public final class FaqsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FaqsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FaqsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds the one shared instance, built when create first touches this class.
   */
  private static final class InstanceHolder {
    private static final FaqsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FaqsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
