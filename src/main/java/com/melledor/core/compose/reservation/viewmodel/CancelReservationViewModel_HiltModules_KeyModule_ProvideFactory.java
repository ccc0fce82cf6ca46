/*
 * Wraps CancelReservationViewModel's KeyModule flag, the constant true, in a Dagger Factory of
 * Boolean, and create reuses one instance.
 */
package com.melledor.core.compose.reservation.viewmodel;

import dagger.internal.Factory;

public final class CancelReservationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true from provide into a Boolean for the Factory interface.
    return provide();
  }

  public static CancelReservationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CancelReservationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class loaded on first create call, giving one lazily built instance without locking.
   */
  private static final class InstanceHolder {
    private static final CancelReservationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CancelReservationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
