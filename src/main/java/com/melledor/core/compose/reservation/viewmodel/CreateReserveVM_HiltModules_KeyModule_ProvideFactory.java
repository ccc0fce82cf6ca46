/*
 * Exposes CreateReserveVM's KeyModule flag, always true, as a Dagger Factory of Boolean, with
 * create returning one shared instance.
 */
package com.melledor.core.compose.reservation.viewmodel;

import dagger.internal.Factory;

public final class CreateReserveVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreateReserveVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreateReserveVM_HiltModules.KeyModule.provide();
  }

  /**
   * Holder initialized on first create call, so the factory is built once and lazily.
   */
  private static final class InstanceHolder {
    private static final CreateReserveVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateReserveVM_HiltModules_KeyModule_ProvideFactory();
  }
}
