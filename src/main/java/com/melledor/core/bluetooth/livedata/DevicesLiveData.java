package com.melledor.core.bluetooth.livedata;

import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.ParcelUuid;

import androidx.lifecycle.LiveData;

import com.melledor.core.bluetooth.model.DiscoveredBluetoothDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * LiveData class that keeps the scanned devices list. The list is updated by adding each scanned
 * device using method {@link #deviceDiscovered(ScanResult)}, or by clearing it using method
 * {@link #clear()}. Each scanned device is passed to UUID filter, MAC filter, and to range filter.
 * An empty UUID or MAC filter lets every device pass. The final result is
 * passed to the UI using {@link LiveData#postValue(Object)}.
 * <p>
 * The filters are not applied to the full list on each discovery. Instead, once the device list
 * was updated, the UI activity calls {@link #applyFilter()} in order to update the UI.
 * <p>
 * The MAC filter is initially empty and can be set using {@link #addValidMac(String)}.
 * <p>
 * The range filter, when enabled, keeps only the devices with highest rssi not lower than
 * {@link #FILTER_RSSI}.
 */
public class DevicesLiveData extends LiveData<List<DiscoveredBluetoothDevice>> {
    /** The list of allowed UUIDs (by the filter). If empty, all UUIDs are allowed. */
    private final static List<ParcelUuid> validUuids = new ArrayList<>();
    /** The list of allowed MAC addresses (by the filter). If empty, all addresses are allowed. */
    private final static List<String> validMacs = new ArrayList<>();
    /** All scanned devices. */
    private final List<DiscoveredBluetoothDevice> mDevices = new ArrayList<>();
    /** The list of devices after applying the filter. */
    private List<DiscoveredBluetoothDevice> mFilteredDevices = null;
    /** The device filter on distance. */
    private boolean mFilterNearbyOnly;
    /** RSSI filter. */
    private final static int FILTER_RSSI = -50;

    /**
     * Constructor of the LiveData object.
     *
     * @param filterNearbyOnly flag set to true if only near devices should be shown.
     */
    public DevicesLiveData(final boolean filterNearbyOnly) {
        mFilterNearbyOnly = filterNearbyOnly;
    }

    /**
     * Adds an UUID to the valid UUIDs list.
     *
     * @param uuid the UUID.
     */    public void addValidUUID(final ParcelUuid uuid) {
        if (!validUuids.contains(uuid))
            validUuids.add(uuid);
    }

    /**
     * Adds a MAC address to the valid MAC list. If the list is empty, the devices will be filtered
     * only by UUID and distance.
     *
     * @param mac the mac address.
     */    public void addValidMac(final String mac) {
        if (!validMacs.contains(mac))
            validMacs.add(mac);
    }

    /**
     * When the bluetooth is disabled, this object is cleared and null is posted.
     */
    public synchronized void bluetoothDisabled() {
        mDevices.clear();
        mFilteredDevices = null;
        postValue(null);
    }

    /**
     * Sets the distance filter, applies the filters to the devices list and posts the result.
     * The method posts an empty list if all devices were filtered out.
     *
     * @param filterNearbyOnly true if filtering by RSSI is to be applied.
     * @return true if the list is not empty.
     */
    public boolean filterByDistance(final boolean filterNearbyOnly) {
        mFilterNearbyOnly = filterNearbyOnly;
        return applyFilter();
    }

    /**
     * Callback called when a device was discovered. The device is added to the list if it has not
     * been found before.
     *
     * @param result scan result containing the discovered device.
     * @return true if the device is already on the filtered list or matches the UUID and distance
     * filters, false otherwise.
     */
    public synchronized boolean deviceDiscovered(final android.bluetooth.le.ScanResult result) {
        final int id = indexOf(result);
        DiscoveredBluetoothDevice device;

        if (id == -1) {
            // This is a new device. Create a device.
            device = new DiscoveredBluetoothDevice(result);

            // Add it to the list of devices.
            mDevices.add(device);
        } else {
            // Restore the existing device.
            device = mDevices.get(id);
        }

        // Update the device information.
        device.update(result);

        // Check whether the device matches the given filters or it is already present on the filtered
        // devices list.
        return ((mFilteredDevices != null &&  mFilteredDevices.contains(device)) || (matchesUuidFilter(result) && matchesNearbyFilter(device.getHighestRssi())));
    }

    /**
     * Clears all scanned devices from the list.
     */
    public synchronized void clear() {
        mDevices.clear();
        mFilteredDevices = null;
        postValue(null);
    }

    /**
     * Applies the scan results filters and updates the UI.
     *
     * @return true if the list has at least one item.
     */
    public synchronized boolean applyFilter() {
        final List<DiscoveredBluetoothDevice> filteredDevices = new ArrayList<>();

        for (final DiscoveredBluetoothDevice device : mDevices) {
            if (matchesUuidFilter(device.getScanResult()) && matchesMacFilter(device.getAddress()) && matchesNearbyFilter(device.getHighestRssi()))
                filteredDevices.add(device);
        }

        mFilteredDevices = filteredDevices;
        postValue(filteredDevices);
        return !mFilteredDevices.isEmpty();
    }

    private int indexOf(final ScanResult result) {
        int i = 0;
        for (final DiscoveredBluetoothDevice device : mDevices) {
            if (device.matches(result))
                return i;
            i++;
        }
        return -1;
    }

    /**
     * Returns true if there is at least one UUID in the filter list that matches the services
     * reported by the scanned device. Returns true always if the filter is empty.
     *
     * @param result the scanned service.
     * @return true if filter list is empty or there is a match.
     */
    private boolean matchesUuidFilter(final ScanResult result) {
        if (validUuids.size() == 0) return true;
        final ScanRecord scanRecord = result.getScanRecord();
        if (scanRecord == null) return false;
        final List<ParcelUuid> uuids = scanRecord.getServiceUuids();
        if (uuids == null) return false;
        for (final ParcelUuid uuid : uuids) {
            if (validUuids.contains(uuid))
                return true;
        }
        return false;
    }

    /**
     * Checks whether the scanned device MAC address is contained on the list of valid mac
     * addresses.
     *
     * @return true if the mac is allowed by the filter, false otherwise.
     */
    private boolean matchesMacFilter(final String mac) {
        if (validMacs.size() == 0) return true;
        return validMacs.contains(mac);
    }

    /**
     * Checks whether the scanned device has high enough RSSI to meet with the filter set.
     *
     * @return true if the scanned device has RSSI not lower than {@link #FILTER_RSSI} or the filter
     * is not set.
     */
    private boolean matchesNearbyFilter(final int rssi) {
        if (!mFilterNearbyOnly)
            return true;
        return !(rssi < FILTER_RSSI);
    }

}
