/*
 * Declares the hook that injects dependencies into a VehicleSharingDetail instance.
 */
package com.melledor.core.compose.sharing.ui;

public interface VehicleSharingDetail_GeneratedInjector {
  void injectVehicleSharingDetail(VehicleSharingDetail vehicleSharingDetail);
}
