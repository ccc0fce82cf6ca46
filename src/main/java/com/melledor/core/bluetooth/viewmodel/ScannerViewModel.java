/*
 * Runs a Bluetooth LE scan narrowed to one device address and publishes its results through a
 * devices live data and a scanner-state live data. The constructor reads the starting Bluetooth
 * and location flags, registers two broadcast receivers and looks up the adapter; onCleared stops
 * the scan and unregisters both receivers. Results from scanCallback go to deviceDiscovered, and a
 * find triggers applyFilter and recordFound. The adapter receiver stops scanning when Bluetooth
 * goes off and reports when it comes back on.
 */
package com.melledor.core.bluetooth.viewmodel;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.ParcelUuid;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.AndroidViewModel;

import com.melledor.core.bluetooth.livedata.DevicesLiveData;
import com.melledor.core.bluetooth.livedata.ScannerStateLiveData;
import com.melledor.core.bluetooth.util.Utils;
import com.melledor.core.di.AppBuildConfiguration;

import java.util.ArrayList;
import java.util.List;

public class ScannerViewModel extends AndroidViewModel {

    private final ScannerStateLiveData mScannerStateLiveData;
    private final DevicesLiveData mDevicesLiveData;
    /**
     * Null when getSystemService returns no BluetoothManager; startScan and stopScan both check it
     * before use.
     */
    private final BluetoothAdapter mBluetoothAdapter;

    /**
     * Returns the devices detected by the scanner.
     *
     * @return Live data with devices detected by the scanner.
     */
    public DevicesLiveData getDevices() {
        return mDevicesLiveData;
    }

    /**
     * Returns the scanner state live data. This can be used to get
     * the information whether the scanning in progress or Bluetooth adapter is enabled.
     *
     * @return The scanner state live data.
     */
    public ScannerStateLiveData getScannerState() {
        return mScannerStateLiveData;
    }

    public ScannerViewModel(final Application application) {
        super(application);
        // The starting Bluetooth and location flags are read once here; later changes reach the
        // state through the receivers or through refresh.
        mScannerStateLiveData = new ScannerStateLiveData(Utils.isBleEnabled(), Utils.isLocationEnabled(getApplication()));
        mDevicesLiveData = new DevicesLiveData(false);
        // Both receiver fields are already set here, since Java runs field initializers after
        // super() and before the rest of the constructor body.
        registerBroadcastReceivers(getApplication());

        final BluetoothManager bluetoothManager = (BluetoothManager) getApplication().getSystemService(Context.BLUETOOTH_SERVICE);
        if(bluetoothManager != null){
            mBluetoothAdapter = bluetoothManager.getAdapter();
        } else {
            mBluetoothAdapter = null;
        }
    }

    public void addValidUUID(ParcelUuid uuid){
        mDevicesLiveData.addValidUUID(uuid);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The scan is stopped before unregistering; each receiver registered in the constructor
        // has to be unregistered here, or the Application keeps holding this view model through
        // it.
        stopScan();
        getApplication().unregisterReceiver(mBluetoothStateBroadcastReceiver);
        getApplication().unregisterReceiver(mLocationProviderChangedReceiver);
    }

    /**
     * Refreshes the Bluetooth and Location states.
     */
    public void refresh() {
        mScannerStateLiveData.refresh();
    }

    /**
     * Start scanning for Bluetooth devices.
     */
    public void startScan(String deviceBleMac) {
        // Only the first 12 characters are used, e.g. "a1b2c3d4e5f6" becomes "A1:B2:C3:D4:E5:F6";
        // shorter input returns without scanning.
        if(deviceBleMac.isEmpty() || deviceBleMac.length()<12) return;

        // Upper case is needed because ScanFilter accepts only addresses that pass
        // BluetoothAdapter.checkBluetoothAddress, which rejects lowercase hex digits.
        final String sMac = (deviceBleMac.substring(0,2)+":"+
                deviceBleMac.substring(2,4)+":"+
                deviceBleMac.substring(4,6)+":"+
                deviceBleMac.substring(6,8)+":"+
                deviceBleMac.substring(8,10)+":"+
                deviceBleMac.substring(10,12)).toUpperCase();

        // Scanning settings
        if(!mScannerStateLiveData.isScanning() && mBluetoothAdapter != null){
            // A 500 ms report delay makes the platform deliver results in batches to
            // onBatchScanResults when the controller supports batching, instead of one at a time
            // to onScanResult.
            final ScanSettings settings = new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .setReportDelay(500)
                    .build();
            // This is null while Bluetooth is off; the exception that startScan then raises is
            // swallowed by the catch, so the state is not marked scanning.
            final BluetoothLeScanner scanner = mBluetoothAdapter.getBluetoothLeScanner();
            final List<ScanFilter> filters = new ArrayList<>();
            // Only scan for the device with the given address
            filters.add(new ScanFilter.Builder().setDeviceAddress(sMac).build());
            try {
                // Without BLUETOOTH_SCAN granted nothing is started and the state stays unchanged.
                if (ActivityCompat.checkSelfPermission(AppBuildConfiguration.APP_CONTEXT, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                } else {
                    scanner.startScan(filters, settings, scanCallback);
                    mScannerStateLiveData.scanningStarted();
                }
            } catch (Exception e){
                // Just to prevent error
            }
        }
    }

    /**
     * Stop scanning for bluetooth devices.
     */
    public void stopScan() {
        // Every path marks scanning stopped except one: a scanner exists but BLUETOOTH_SCAN is not
        // granted, which returns early and leaves the state as it was.
        if(mBluetoothAdapter != null) {
            final BluetoothLeScanner scanner = mBluetoothAdapter.getBluetoothLeScanner();
            if (scanner != null &&
                    ActivityCompat.checkSelfPermission(AppBuildConfiguration.APP_CONTEXT, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            if (scanner != null) {
                scanner.stopScan(scanCallback);
            }
        }
        mScannerStateLiveData.scanningStopped();
    }

    /**
     * Callback handling results from the scanner.
     */
    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(final int callbackType, final ScanResult result) {
            // When Utils reports location as required but location is off, each result received
            // calls markLocationNotRequired.
            if (Utils.isLocationRequired(getApplication()) && !Utils.isLocationEnabled(getApplication()))
                Utils.markLocationNotRequired(getApplication());

            // The boolean from deviceDiscovered decides whether the list is refiltered and a find
            // recorded for this single result.
            if (mDevicesLiveData.deviceDiscovered(result)) {
                mDevicesLiveData.applyFilter();
                mScannerStateLiveData.recordFound();
            }
        }

        @Override
        public void onBatchScanResults(final List<ScanResult> results) {
            if (Utils.isLocationRequired(getApplication()) && !Utils.isLocationEnabled(getApplication()))
                Utils.markLocationNotRequired(getApplication());

            boolean found = false;
            for (final ScanResult result : results) {
                // deviceDiscovered comes before found in the condition so every result in the
                // batch still reaches it; with the operands swapped, short-circuiting would skip
                // results after the first hit.
                if (mDevicesLiveData.deviceDiscovered(result) || found)
                    found = true;
            }
            // Refiltering and recordFound run at most once per batch, however many results
            // matched.
            if (found) {
                mDevicesLiveData.applyFilter();
                mScannerStateLiveData.recordFound();
            }
        }

        @Override
        public void onScanFailed(final int errorCode) {
            // Every error code is handled the same way, by marking the scan stopped.
            mScannerStateLiveData.scanningStopped();
        }
    };

    /**
     * Registers the receivers for Bluetooth adapter and location mode changes.
     *
     * @param context application context.
     */
    private void registerBroadcastReceivers(final Application context) {
        context.registerReceiver(mBluetoothStateBroadcastReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        context.registerReceiver(mLocationProviderChangedReceiver, new IntentFilter(LocationManager.MODE_CHANGED_ACTION));
    }

    /**
     * Broadcast receiver to monitor the changes in the location provider.
     */
    private final BroadcastReceiver mLocationProviderChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // The flag is re-read through Utils on each mode change rather than taken from the
            // intent.
            final boolean enabled = Utils.isLocationEnabled(context);
            mScannerStateLiveData.setLocationEnabled(enabled);
        }
    };

    /**
     * Broadcast receiver which watches for changes in the state of the Bluetooth adapter.
     */
    private final BroadcastReceiver mBluetoothStateBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // A missing extra defaults to STATE_OFF, for both the new and the previous state.
            final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
            final int previousState = intent.getIntExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, BluetoothAdapter.STATE_OFF);

            // STATE_TURNING_ON and any other state leave the scanner state untouched.
            switch (state) {
                case BluetoothAdapter.STATE_OFF:
                case BluetoothAdapter.STATE_TURNING_OFF:
                    // Acts only when leaving an on-type state: ON to TURNING_OFF stops the scan
                    // and calls bluetoothDisabled, while the following TURNING_OFF to OFF is
                    // skipped so that work is not repeated.
                    if (previousState != BluetoothAdapter.STATE_TURNING_OFF && previousState != BluetoothAdapter.STATE_OFF){
                        // Stop any ongoing scan
                        stopScan();
                        mScannerStateLiveData.bluetoothDisabled();
                    }
                    break;
                case BluetoothAdapter.STATE_ON:
                    mScannerStateLiveData.bluetoothEnabled();
                    break;
            }
        }
    };
}
