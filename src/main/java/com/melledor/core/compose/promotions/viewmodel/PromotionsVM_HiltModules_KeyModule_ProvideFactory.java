/*
 * Adapts PromotionsVM_HiltModules.KeyModule.provide to a Factory<Boolean>. Because it keeps no
 * state, create returns a single instance built when the holder class is first touched, and get
 * boxes the true value.
 */
package com.melledor.core.compose.promotions.viewmodel;

import dagger.internal.Factory;

public final class PromotionsVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PromotionsVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PromotionsVM_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PromotionsVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new PromotionsVM_HiltModules_KeyModule_ProvideFactory();
  }
}
