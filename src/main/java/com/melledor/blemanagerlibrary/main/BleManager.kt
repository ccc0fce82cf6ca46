package com.melledor.blemanagerlibrary.main

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Build
import android.os.ParcelUuid
import java.util.UUID

/**
 * The BLE link to the vehicle's device: scans for the device advertising the vehicle's service
 * uuid, connects GATT, turns on the notifications of the response characteristic of that service
 * and writes text frames to its command characteristic. What happens is told to [events], on the
 * thread Android's Bluetooth calls back on.
 */
@SuppressLint("MissingPermission")
class BleManager internal constructor(private val events: Events) {

    companion object {
        /** Characteristic of the vehicle's service the frames are written to. */
        val COMMAND_CHARACTERISTIC_UUID: UUID = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb")

        /** Characteristic of the vehicle's service whose notifications carry the device's answers. */
        val RESPONSE_CHARACTERISTIC_UUID: UUID = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb")

        /** Client Characteristic Configuration descriptor, written to turn notifications on. */
        val CLIENT_CONFIG_DESCRIPTOR_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    }

    internal interface Events {
        fun onLog(message: String)
        fun onDeviceFound()
        /** true: answers can be received; false: the device lacks the service or its characteristics. */
        fun onNotifiable(notifiable: Boolean)
        fun onMessage(text: String)
        /** requested: the link was closed by [close], not lost. */
        fun onDisconnected(requested: Boolean)
        fun onError(message: String)
    }

    /** true while the GATT link is up. */
    var isConnected = false
        private set

    var bleScanner: BluetoothLeScanner? = null
        private set

    var leScanCallback: ScanCallback? = null
        private set

    private var scanning = false
    private var gatt: BluetoothGatt? = null
    private var serviceUuid: UUID? = null
    private var commandCharacteristic: BluetoothGattCharacteristic? = null
    private var closeRequested = false

    fun scan(context: Context, adapter: BluetoothAdapter, serviceUuid: UUID) {
        close()
        val scanner = adapter.bluetoothLeScanner
        if (scanner == null) {
            events.onError("BLUETOOTH DISABLED")
            return
        }
        this.serviceUuid = serviceUuid
        val appContext = context.applicationContext
        val callback = object : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult) {
                if (!scanning || leScanCallback !== this) return
                stopScan()
                events.onDeviceFound()
                try {
                    gatt = result.device.connectGatt(appContext, false, gattCallback, BluetoothDevice.TRANSPORT_LE)
                } catch (e: SecurityException) {
                    events.onError(e.message ?: "BLUETOOTH_CONNECT not granted")
                }
            }

            override fun onScanFailed(errorCode: Int) {
                scanning = false
                events.onError("SCAN FAILED $errorCode")
            }
        }
        bleScanner = scanner
        leScanCallback = callback
        val filters = listOf(ScanFilter.Builder().setServiceUuid(ParcelUuid(serviceUuid)).build())
        val settings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()
        events.onLog("Scanning for the device $serviceUuid")
        try {
            scanning = true
            scanner.startScan(filters, settings, callback)
        } catch (e: SecurityException) {
            scanning = false
            events.onError(e.message ?: "BLUETOOTH_SCAN not granted")
        }
    }

    /** Writes one frame to the command characteristic; false when there is no link to write to. */
    fun write(frame: String): Boolean {
        val gatt = gatt ?: return false
        val characteristic = commandCharacteristic ?: return false
        val bytes = frame.toByteArray(Charsets.UTF_8)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            gatt.writeCharacteristic(characteristic, bytes, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT) == BluetoothGatt.GATT_SUCCESS
        } else {
            @Suppress("DEPRECATION")
            characteristic.value = bytes
            @Suppress("DEPRECATION")
            gatt.writeCharacteristic(characteristic)
        }
    }

    /** Stops a running scan and closes the link; the link's end is told with requested = true. */
    fun close() {
        stopScan()
        val gatt = synchronized(this) { this.gatt?.also { closeRequested = true } } ?: return
        gatt.disconnect()
        gatt.close()
        linkDown(gatt)
    }

    private fun stopScan() {
        if (!scanning) return
        scanning = false
        try {
            leScanCallback?.let { bleScanner?.stopScan(it) }
        } catch (e: SecurityException) {
            events.onError(e.message ?: "BLUETOOTH_SCAN not granted")
        }
    }

    private fun linkDown(closed: BluetoothGatt) {
        val requested = synchronized(this) {
            if (gatt !== closed) return
            gatt = null
            commandCharacteristic = null
            isConnected = false
            closeRequested.also { closeRequested = false }
        }
        events.onDisconnected(requested)
    }

    private val gattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            if (gatt !== this@BleManager.gatt) return
            if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                isConnected = true
                events.onLog("Connected to ${gatt.device.address}, discovering services")
                gatt.discoverServices()
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                if (status != BluetoothGatt.GATT_SUCCESS) events.onError("GATT ERROR $status")
                gatt.close()
                linkDown(gatt)
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            val service = if (status == BluetoothGatt.GATT_SUCCESS) gatt.getService(serviceUuid) else null
            val command = service?.getCharacteristic(COMMAND_CHARACTERISTIC_UUID)
            val response = service?.getCharacteristic(RESPONSE_CHARACTERISTIC_UUID)
            val clientConfig = response?.getDescriptor(CLIENT_CONFIG_DESCRIPTOR_UUID)
            if (command == null || response == null || clientConfig == null) {
                events.onLog("The device lacks the service $serviceUuid")
                events.onNotifiable(false)
                return
            }
            commandCharacteristic = command
            gatt.setCharacteristicNotification(response, true)
            val enable = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                gatt.writeDescriptor(clientConfig, enable)
            } else {
                @Suppress("DEPRECATION")
                clientConfig.value = enable
                @Suppress("DEPRECATION")
                gatt.writeDescriptor(clientConfig)
            }
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            if (descriptor.uuid == CLIENT_CONFIG_DESCRIPTOR_UUID) {
                events.onNotifiable(status == BluetoothGatt.GATT_SUCCESS)
            }
        }

        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray) {
            if (characteristic.uuid == RESPONSE_CHARACTERISTIC_UUID) {
                events.onMessage(String(value, Charsets.UTF_8).trim())
            }
        }

        @Deprecated("Called instead of the one with the value before API 33")
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            @Suppress("DEPRECATION")
            val value = characteristic.value ?: return
            onCharacteristicChanged(gatt, characteristic, value)
        }
    }
}
