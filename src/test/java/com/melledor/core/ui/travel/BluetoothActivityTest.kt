/*
 * Tests the trip's open/close screen with Robolectric's Bluetooth shadows playing the vehicle's
 * device. Before each test, permissions are granted, the adapter is enabled and vehicle 63 is
 * stored through Koin's VehicleRepository with the BLE service uuid. A BLE test first registers a
 * scan result advertising that uuid and launches the screen. accept then makes the newest shadow
 * GATT offer a service with command and response characteristics and report the connection.
 * written reads the last bytes the app wrote, and answer feeds a notification on the shared
 * response characteristic, so each command frame is checked and answered in turn. Keyless tests
 * use model SELRALIN and read the Keyless log tag instead.
 */
package com.melledor.core.ui.travel

import android.Manifest
import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melledor.blemanagerlibrary.main.BleManager
import com.melledor.core.models.VehicleSurvey
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.repository.vehicle.VehicleRepository
import com.melledor.testing.BackendRule
import com.melledor.testing.visibleTexts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID

/**
 * The trip's open/close screen reaches the vehicle's device over BLE (the maker's library, the
 * device played by Robolectric's Bluetooth shadows) or through the keyless SDK, by device model.
 */
@RunWith(AndroidJUnit4::class)
class BluetoothActivityTest {

    @get:Rule
    val backend = BackendRule()

    private val context: Application get() = ApplicationProvider.getApplicationContext()

    /**
     * The same uuid is stored with the vehicle, passed in the intent, advertised by the device and
     * used for its GATT service.
     */
    private val serviceUuid = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e")
    private val address = "AA:BB:CC:00:11:22"
    /**
     * Stored as the user's password before every launch; the BLE tests expect it in the LOGIN
     * frame.
     */
    private val keyword = "4321"

    @Before
    fun grantAndEnable() {
        shadowOf(context).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // Without an enabled adapter the shadow scanner would not be the one the screen scans
        // with.
        shadowOf((context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        // The trip's vehicle, as the vehicle detail screen stored it before starting the trip.
        runBlocking {
            GlobalContext.get().get<VehicleRepository>().setVehicleInDatabase(
                VehicleSurvey(63, "CAR", "Renault Zoe", "9012-MNP", "+34900000000", 4, "GAS", "FRE", "", 50.0,
                    "BLE", serviceUuid.toString(), 1, "BLE_V1")
            )
        }
    }

    /** Started as the vehicle detail screen starts it (goToBluetooth). */
    private fun launch(modelType: String, password: String): Activity {
        // Always stores keyword, whatever the password extra is. For the keyless model, that extra
        // carries the device token.
        AppPreferenceManager().setPasswordStored(keyword)
        val intent = Intent(context, BluetoothActivity::class.java)
            .putExtra("typeSurvey", 0)
            .putExtra("vehicleId", 63)
            .putExtra("password", password)
            .putExtra("deviceConnectionType", "BLE")
            .putExtra("deviceUUID", serviceUuid.toString())
            .putExtra("enableImmobilizer", true)
            .putExtra("deviceModelType", modelType)
        val activity = Robolectric.buildActivity(BluetoothActivity::class.java, intent).setup().get()
        settleMain()
        return activity
    }

    /** The vehicle's device advertising the vehicle's service uuid. */
    private fun advertise(): BluetoothDevice {
        val device = ShadowBluetoothDevice.newInstance(address)
        // BLE advertising data carries 128-bit uuids in little-endian byte order, so the low 64
        // bits are written first, each half little-endian.
        val uuid = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN)
            .putLong(serviceUuid.leastSignificantBits).putLong(serviceUuid.mostSignificantBits).array()
        // Two advertising entries: a flags entry of length 2 and type 0x01, then an entry of
        // length 17 (one type byte plus 16 uuid bytes) of type 0x07, the complete list of 128-bit
        // service uuids.
        val record = ScanRecord.parseFromBytes(byteArrayOf(2, 0x01, 0x06, 17, 0x07) + uuid)
        // RSSI -60 and timestamp 0 are just what ScanResult's constructor takes here.
        shadowOf(scanner()).addScanResult(ScanResult(device, record, -60, 0L))
        return device
    }

    private fun scanner() = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.bluetoothLeScanner

    /**
     * Held in a field so answer notifies on the very object accept added to the service.
     */
    private val response = BluetoothGattCharacteristic(
        BleManager.RESPONSE_CHARACTERISTIC_UUID,
        BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ
    ).apply {
        // 0x2902 is the Client Characteristic Configuration descriptor, which a client writes to
        // turn on notifications.
        addDescriptor(BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_WRITE))
    }

    /** The device accepts the link and offers the vehicle's service. */
    private fun accept(device: BluetoothDevice): BluetoothGatt {
        // last() takes the newest link, so after a reconnect accept works on the new GATT rather
        // than the dropped one.
        val gatt = shadowOf(device).bluetoothGatts.last()
        val service = BluetoothGattService(serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        service.addCharacteristic(
            BluetoothGattCharacteristic(
                BleManager.COMMAND_CHARACTERISTIC_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE
            )
        )
        service.addCharacteristic(response)
        // The service is added before the connection is reported, so the app's service discovery
        // finds it.
        shadowOf(gatt).addDiscoverableService(service)
        shadowOf(gatt).notifyConnection(address)
        settleMain()
        return gatt
    }

    /**
     * Gives an empty string when nothing has been written yet.
     */
    private fun written(gatt: BluetoothGatt) = String(shadowOf(gatt).latestWrittenBytes ?: ByteArray(0))

    /** The device answers the frame in flight. */
    private fun answer(gatt: BluetoothGatt, text: String) {
        // Calls the app's GATT callback directly, as if the device had notified the response
        // characteristic.
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, response, text.toByteArray())
        settleMain()
    }

    /**
     * Only a dialog still showing counts; a dismissed one gives null.
     */
    private fun dialogMessage(): String? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun opensClosesAndImmobilisesOverBle() {
        val device = advertise()
        val activity = launch("BLE_V1", keyword)
        val gatt = accept(device)
        // The first frame on a new link is the login with the stored password.
        assertEquals("LOGIN;$keyword", written(gatt))
        answer(gatt, "LOGIN OK")
        assertTrue(visibleTexts(activity).contains("Connection established"))
        // Kept so the end of the test can tell whether any later dialog was opened.
        val dialogBefore = ShadowDialog.getLatestDialog()

        clickText(activity, "Open the car")
        // Each command frame is answered before the next is checked; the immobiliser frame is only
        // written after the open succeeds.
        assertEquals("OPEN;BLE_V1;RELAY", written(gatt))
        answer(gatt, "Success")
        // The vehicle's immobiliser is enabled: it is released after the doors open.
        assertEquals("IMMOBILIZER;OFF", written(gatt))
        answer(gatt, "Success")

        clickText(activity, "Close the car")
        assertEquals("CLOSE;BLE_V1;RELAY", written(gatt))
        answer(gatt, "Success")
        assertEquals("IMMOBILIZER;ON", written(gatt))
        answer(gatt, "Success")
        // Every answer was "Success": no error dialog was opened.
        assertTrue(ShadowDialog.getLatestDialog() === dialogBefore)
    }

    @Test
    fun opensThroughTheKeylessDevice() {
        // The SELRALIN model skips the BLE scan and hands the password extra to the keyless device
        // as its token.
        val activity = launch("SELRALIN", "keyless-token-63")
        assertTrue(visibleTexts(activity).contains("Connection established"))
        clickText(activity, "Open the car")
        // The keyless device was asked to unlock and enable the ignition, and no BLE link was made.
        val log = ShadowLog.getLogsForTag("Keyless").map { it.msg }
        assertTrue(log.toString(), log.contains("Operation UNLOCK_ALL done") && log.contains("Operation IGNITION_ENABLE done"))
        // No BLE scan is left running for a keyless vehicle.
        assertTrue(scanner().let { shadowOf(it).activeScans.isEmpty() })
    }

    @Test
    fun keylessVehicleWithoutTokenStopsConnecting() {
        // An empty token makes the keyless attempt end with the Cannot connect error.
        val activity = launch("SELRALIN", "")
        // No token to hand the keyless device: the attempt ends with the error instead of loading forever.
        assertFalse(visibleTexts(activity).contains("Connecting with the device..."))
        assertTrue(visibleTexts(activity).contains("Cannot connect"))
    }

    @Test
    fun deviceNotFoundKeepsConnectingAndNothingIsSent() {
        val activity = launch("BLE_V1", keyword)
        // Still looking for the vehicle's device; no link, so no password is sent.
        assertEquals(1, shadowOf(scanner()).activeScans.size)
        assertTrue(visibleTexts(activity).contains("Connecting with the device..."))
        assertFalse(visibleTexts(activity).contains("Connection established"))
    }

    @Test
    fun refusedPasswordShowsTheLoginError() {
        val device = advertise()
        launch("BLE_V1", "0000")
        val gatt = accept(device)
        answer(gatt, "LOGIN ERROR")
        assertEquals("Could not log in to the vehicle device", dialogMessage())
        // A refused login also sets passwordFailed in the preferences.
        assertTrue(AppPreferenceManager().passwordFailed)
    }

    @Test
    fun lostConnectionIsConnectedAgain() {
        val device = advertise()
        val activity = launch("BLE_V1", keyword)
        val gatt = accept(device)
        answer(gatt, "LOGIN OK")

        // Dropping the link while the screen is open makes the app connect to the same device
        // again.
        shadowOf(gatt).notifyDisconnection(address)
        settleMain()
        // The screen still needs the link: the device is looked for and connected again.
        assertEquals(2, shadowOf(device).bluetoothGatts.size)
        val again = accept(device)
        // The login is sent again on the new link before any command is accepted.
        assertEquals("LOGIN;$keyword", written(again))
        answer(again, "LOGIN OK")
        clickText(activity, "Open the car")
        assertEquals("OPEN;BLE_V1;RELAY", written(again))
    }
}
