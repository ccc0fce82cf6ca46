package com.melledor.core.bluetooth.livedata;

import androidx.lifecycle.LiveData;

/**
 * The scanner's state: whether a scan runs, whether it found a device, and whether Bluetooth and
 * location are on. Each change posts the object itself to the observers.
 */
public class ScannerStateLiveData extends LiveData<ScannerStateLiveData> {
    private boolean mScanningStarted;
    private boolean mHasRecords;
    private boolean mBluetoothEnabled;
    private boolean mLocationEnabled;

    public ScannerStateLiveData(final boolean bluetoothEnabled, final boolean locationEnabled) {
        mScanningStarted = false;
        mBluetoothEnabled = bluetoothEnabled;
        mLocationEnabled = locationEnabled;
        postValue(this);
    }

    /**
     * Posts the current state again.
     */
    public void refresh() {
        postValue(this);
    }

    public void scanningStarted() {
        mScanningStarted = true;
        postValue(this);
    }

    public void scanningStopped() {
        mScanningStarted = false;
        postValue(this);
    }

    public void bluetoothEnabled() {
        mBluetoothEnabled = true;
        postValue(this);
    }

    /**
     * Bluetooth off also ends the scan and forgets what it found.
     */
    public synchronized void bluetoothDisabled() {
        mBluetoothEnabled = false;
        mScanningStarted = false;
        mHasRecords = false;
        postValue(this);
    }

    public void setLocationEnabled(final boolean enabled) {
        mLocationEnabled = enabled;
        postValue(this);
    }

    /**
     * A device passing the filters was found.
     */
    public void recordFound() {
        mHasRecords = true;
        postValue(this);
    }

    public boolean isScanning() {
        return mScanningStarted;
    }

    public boolean hasRecords() {
        return mHasRecords;
    }

    public boolean isBluetoothEnabled() {
        return mBluetoothEnabled;
    }

    public boolean isLocationEnabled() {
        return mLocationEnabled;
    }
}
