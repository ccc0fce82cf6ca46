/*
 * Declares one method that injects members into an AddressDeliveryAndPickUpActivity instance.
 */
package com.melledor.core.compose.category;

public interface AddressDeliveryAndPickUpActivity_GeneratedInjector {
  void injectAddressDeliveryAndPickUpActivity(
      AddressDeliveryAndPickUpActivity addressDeliveryAndPickUpActivity);
}
