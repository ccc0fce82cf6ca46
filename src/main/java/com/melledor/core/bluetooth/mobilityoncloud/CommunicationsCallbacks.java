package com.melledor.core.bluetooth.mobilityoncloud;

import no.nordicsemi.android.ble.BleManagerCallbacks;

/**
 * Callback action for communications with callback data.
 */
public interface CommunicationsCallbacks extends BleManagerCallbacks {
    /**
     * Called in case of an encryption error.
     */
    void onEncryptionError(int pkgId);

    /**
     * Called when data is returned.
     *
     * @param dataHead the data head byte.
     * @param pkgId    the package id.
     * @param data     the data packet.
     */
    void onDataReturn(byte dataHead, int pkgId, final byte[] data);

    /**
     * Called when a reception window ends.
     *
     * @param rcvStr the data received in it, as hex text.
     */
    void onDataRcvStr(String rcvStr);

    /**
     * Called when a frame has been handed over for sending.
     */
    void onDataSent();
}
