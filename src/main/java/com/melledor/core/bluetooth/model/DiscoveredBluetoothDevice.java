package com.melledor.core.bluetooth.model;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;

/**
 * A device found by the scanner, with its latest scan result and the strongest signal seen.
 * Two devices are equal when they have the same address.
 */
public class DiscoveredBluetoothDevice {
    private final BluetoothDevice mDevice;
    private ScanResult mLastScanResult;
    private int mHighestRssi = -128;

    public DiscoveredBluetoothDevice(final ScanResult scanResult) {
        mDevice = scanResult.getDevice();
        update(scanResult);
    }

    public BluetoothDevice getDevice() {
        return mDevice;
    }

    public String getAddress() {
        return mDevice.getAddress();
    }

    public int getHighestRssi() {
        return mHighestRssi;
    }

    public ScanResult getScanResult() {
        return mLastScanResult;
    }

    /**
     * Keeps the new result and its signal strength.
     */
    public void update(final ScanResult scanResult) {
        mLastScanResult = scanResult;
        if (mHighestRssi < scanResult.getRssi())
            mHighestRssi = scanResult.getRssi();
    }

    /**
     * Whether the result comes from this device.
     */
    public boolean matches(final ScanResult scanResult) {
        return mDevice.getAddress().equals(scanResult.getDevice().getAddress());
    }

    @Override
    public boolean equals(final Object o) {
        if (o instanceof DiscoveredBluetoothDevice) {
            final DiscoveredBluetoothDevice that = (DiscoveredBluetoothDevice) o;
            return mDevice.getAddress().equals(that.mDevice.getAddress());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return mDevice.getAddress().hashCode();
    }
}
