/*
 * Supplies AddressDeliveryAndPickUpVM to Dagger: one shared factory object, but each get call
 * constructs a new view model.
 */
package com.melledor.core.compose.category;

import dagger.internal.Factory;

public final class AddressDeliveryAndPickUpVM_Factory implements Factory<AddressDeliveryAndPickUpVM> {
  @Override
  public AddressDeliveryAndPickUpVM get() {
    return newInstance();
  }

  public static AddressDeliveryAndPickUpVM_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddressDeliveryAndPickUpVM newInstance() {
    return new AddressDeliveryAndPickUpVM();
  }

  /**
   * Holder class delays creating the shared factory until create first reads it.
   */
  private static final class InstanceHolder {
    private static final AddressDeliveryAndPickUpVM_Factory INSTANCE = new AddressDeliveryAndPickUpVM_Factory();
  }
}
