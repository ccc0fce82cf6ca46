/*
 * Wraps KeyModule's true entry for AddressDeliveryAndPickUpVM as a Dagger Factory; get boxes
 * provide's result, which forwards to KeyModule.provide.
 */
package com.melledor.core.compose.category;

import dagger.internal.Factory;

public final class AddressDeliveryAndPickUpVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddressDeliveryAndPickUpVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddressDeliveryAndPickUpVM_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on create's first access, so the single shared factory is
   * built then.
   */
  private static final class InstanceHolder {
    private static final AddressDeliveryAndPickUpVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddressDeliveryAndPickUpVM_HiltModules_KeyModule_ProvideFactory();
  }
}
