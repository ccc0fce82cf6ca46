/*
 * Exposes DeferredPaymentsViewModel's KeyModule flag, the constant true, as a Dagger Factory of
 * Boolean; create returns one shared instance.
 */
package com.melledor.core.compose.reservation.viewmodel;

import dagger.internal.Factory;

public final class DeferredPaymentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DeferredPaymentsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DeferredPaymentsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded on first create call, so the single factory is built once and lazily.
   */
  private static final class InstanceHolder {
    private static final DeferredPaymentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeferredPaymentsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
