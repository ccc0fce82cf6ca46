/*
 * Runs a BLE link over one characteristic found in LBS_UUID_SERVICE. The GATT callback finds and
 * subscribes to it, send() cuts outgoing bytes into numbered packets of up to 20 bytes, and
 * incoming notifications are gathered as hex text for 300 ms before going to
 * CommunicationsCallbacks.onDataRcvStr. mDataCharacteristic also marks the connection: it is set
 * during the service check, cleared on disconnect or invalidation, and send() does nothing while
 * it is null. The registered callbacks must implement CommunicationsCallbacks, because both the
 * timer and send() cast to it.
 */
package com.melledor.core.bluetooth.mobilityoncloud;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Handler;

import com.melledor.core.bluetooth.util.Utils;
import com.melledor.core.preference.AppPreferenceManager;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.UUID;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.data.Data;

import timber.log.Timber;

public class Communications extends BleManager {
    public static final UUID LBS_UUID_SERVICE = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    private static final UUID LBS_UUID_BUTTON_CHAR = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    /**
     * Static, so every instance shares one reception window: the hex text gathered so far and
     * whether a window is open.
     */
    private static String rcvStr = "";
    private static Boolean rcvFlag = false;
    private final ByteBuffer tempData = ByteBuffer.allocateDirect(1024);
    /**
     * The no-argument Handler posts to the looper of the thread that constructs Communications, so
     * that thread needs a looper.
     */
    private final Handler timerHandler = new Handler();
    // Ends the current reception window and hands what it received to the callbacks.
    private final Runnable timerRunnable = new Runnable() {

        @Override
        public void run() {
            Communications.rcvFlag = false;
            Communications.this.timerHandler.removeCallbacks(Communications.this.timerRunnable);
            ((CommunicationsCallbacks) Communications.this.callbacks).onDataRcvStr(Communications.rcvStr);
        }
    };
    private BluetoothGattCharacteristic mDataCharacteristic;
    private final DataCallback mDataCallback = new DataCallback() {

        @Override
        public void onDataReceived(BluetoothDevice device, Data data) {
            byte[] rcv = data.getValue();
            // Null values are dropped, and while tempData's position is 0 a chunk of exactly 6
            // bytes is dropped too; any other chunk either opens a window or is appended to it.
            if (rcv != null && (Communications.this.tempData.position() >= 1 || rcv.length != 6)) {
                if (!Communications.rcvFlag.booleanValue()) {
                    // First chunk: start a new reception window of 300 ms.
                    Communications.this.timerHandler.postDelayed(Communications.this.timerRunnable, 300);
                    Communications.rcvStr = Utils.bytesToHex(rcv);
                    Communications.rcvFlag = true;
                    return;
                }
                // Window already open: later chunks are appended in arrival order, so everything
                // received within 300 ms of the first chunk reaches onDataRcvStr as one string.
                Communications.rcvStr += Utils.bytesToHex(rcv);
            }
        }

        @Override
        public void onInvalidDataReceived(final BluetoothDevice device, final Data data) {
            Timber.tag(getClass().getName()).e("Invalid data received!");
        }

        @Override
        public void onDataSent(BluetoothDevice device, Data data) {
        }
    };
    private final BleManagerGattCallback mGattCallback = new BleManagerGattCallback() {

        @Override
        public boolean isRequiredServiceSupported(final BluetoothGatt gatt) {
            final BluetoothGattService service = gatt.getService(Communications.LBS_UUID_SERVICE);
            if (service != null) {
                Communications.this.mDataCharacteristic = service.getCharacteristic(Communications.LBS_UUID_BUTTON_CHAR);

                if (Communications.this.mDataCharacteristic != null) {
                    List<BluetoothGattDescriptor> descrList = Communications.this.mDataCharacteristic.getDescriptors();
                    for (int i = 0; i < descrList.size(); i++) {
                        descrList.get(i).setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    }
                }
            }
            return Communications.this.mDataCharacteristic != null;
        }

        // The notification callback is registered before the read and the subscription are
        // enqueued, so the first read value and every later notification pass through
        // mDataCallback and its reception window.
        @Override
        protected void initialize() {
            // Set the data callback for notifications.
            Communications.this.setNotificationCallback(Communications.this.mDataCharacteristic).with(Communications.this.mDataCallback);

            // Read the characteristic once.
            Communications.this.readCharacteristic(Communications.this.mDataCharacteristic).with(Communications.this.mDataCallback).enqueue();

            // Enable notifications.
            Communications.this.enableNotifications(Communications.this.mDataCharacteristic).enqueue();
        }

        @Override
        protected void onDeviceDisconnected() {
            // With the characteristic cleared, send() does nothing until the next connection sets
            // it again.
            Communications.this.mDataCharacteristic = null;
        }

        @Override
        protected void onServicesInvalidated() {
            Communications.this.mDataCharacteristic = null;
        }
    };

    @Override
    protected BleManager.BleManagerGattCallback getGattCallback() {
        return this.mGattCallback;
    }

    public Communications(final Context context) {
        super(context);
    }

    /**
     * Enqueues one write per packet and blocks the caller 20 ms before each one; onDataSent fires
     * once every write is enqueued, even when data is empty and no packet was sent.
     */
    public void send(final byte[] data) {
        // Are we connected?
        if (mDataCharacteristic == null)
            return;

        // check if logging mode is set (debug logging)
        if (AppPreferenceManager.instance().getBuildDebug())
            Timber.tag(getClass().getName()).d("Sending data: %s", Utils.bytesToHex(data));

        final int dataSizeInPacket = 18;
        final byte type = (byte) 0x6c;
        byte[] packetData = new byte[20];
        packetData[0] = type;
        // Packet count, e.g. 40 bytes give ceil(40 / 18) = 3 packets, with payloads starting at
        // offsets 0, 18 and 36.
        int mMaxPacket = (int) Math.ceil((double) data.length / (double) dataSizeInPacket);
        for (int i = 0; i < data.length; i += dataSizeInPacket) {
            try {
                Thread.sleep(20);
            } catch (Exception e) {
            }
            // The payload goes after the type byte and the header byte; for the 40-byte example
            // the header bytes are 0x31, 0x32 and 0x33.
            System.arraycopy(data, i, packetData, 2, Math.min(dataSizeInPacket, data.length - i));
            // High nibble: packet count, low nibble: 1-based packet index.
            packetData[1] = (byte) ((mMaxPacket * 16) + (i / dataSizeInPacket) + 1);

            // Only a short final chunk is trimmed: with 40 bytes the third packet carries 4 bytes
            // and is cut to 6, while a payload ending exactly on an 18-byte boundary keeps a full
            // 20-byte packet.
            if (data.length - i < dataSizeInPacket) {  // last packet
                byte[] tempPacket = new byte[data.length - i + 2];
                System.arraycopy(packetData, 0, tempPacket, 0, data.length - i + 2);
                packetData = tempPacket;
            }
            if (AppPreferenceManager.instance().getBuildDebug())
                Timber.tag(getClass().getName()).i("Packet: %s", Utils.bytesToHex(packetData));

            // Send the packet.
            writeCharacteristic(mDataCharacteristic, new Data(packetData)).enqueue();
        }
        ((CommunicationsCallbacks) callbacks).onDataSent();
    }
}
