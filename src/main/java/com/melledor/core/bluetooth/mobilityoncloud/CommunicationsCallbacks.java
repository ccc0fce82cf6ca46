package com.melledor.core.bluetooth.mobilityoncloud;

import no.nordicsemi.android.ble.BleManagerCallbacks;

/**
 * Callback action for communications with callback data.
 */
public interface CommunicationsCallbacks extends BleManagerCallbacks {
    /**
     * Called in case of an encryption error.
     */
    void onEncryptionError(int errorCode);

    /**
     * Called when data is returned.
     *
     * @param type   the data type.
     * @param length the data length.
     * @param data   the data packet.
     */
    void onDataReturn(byte type, int length, final byte[] data);
}
