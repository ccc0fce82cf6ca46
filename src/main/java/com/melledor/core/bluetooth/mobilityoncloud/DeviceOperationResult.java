/*
 * Mutable result of a device operation: a success flag, optional text data, a trip reference and
 * an unsupported flag. UNSUPPORTED is one shared instance with isUnsupported true and isSuccessful
 * false, so changing it through a setter changes it for every holder.
 */
package com.melledor.core.bluetooth.mobilityoncloud;

import java.util.UUID;

public class DeviceOperationResult {
  public static final DeviceOperationResult UNSUPPORTED = new DeviceOperationResult(false);

  private boolean isSuccessful;
  public boolean isSuccessful() {
    return isSuccessful;
  }
  public void setSuccessful(boolean successful) {
    isSuccessful = successful;
  }

  private String additionalData;
  public String getAdditionalData() {
    return additionalData;
  }
  public void setAdditionalData(String additionalData) {
    this.additionalData = additionalData;
  }

  private UUID tripReference;
  public UUID getTripReference() {
    return tripReference;
  }
  public void setTripReference(UUID tripReference) {
    this.tripReference = tripReference;
  }

  private boolean isUnsupported;
  public boolean isUnsupported() {
    return isUnsupported;
  }
  public void setUnsupported(boolean unsupported) {
    isUnsupported = unsupported;
  }

  public DeviceOperationResult() {
  }

  /**
   * The argument is inverted: passing false marks the result unsupported.
   */
  public DeviceOperationResult(boolean supported) {
    setUnsupported(!supported);
  }
}
