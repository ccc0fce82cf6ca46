package com.melledor.blemanagerlibrary.main

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.melledor.blemanagerlibrary.viewmodel.BluetoothVM
import java.util.ArrayDeque
import java.util.UUID

/**
 * Opens and closes the vehicle through its BLE device: [connect] scans for the device by the
 * vehicle's uuid and connects; once the device's answers can be received, [login] sends the
 * password; [openDoors] and [closeDoors] send the commands. Everything is reported through the
 * [BluetoothVM] given to [connect], on the main thread.
 *
 * Frames are UTF-8 text written to the command characteristic of the service whose uuid is the
 * vehicle's; the device answers each one with one text notification on the response
 * characteristic (see [BleManager]), one frame at a time:
 * - `LOGIN;<password>` -> `LOGIN OK` | `LOGIN ERROR`
 * - `OPEN;<deviceModelType>;<CAN|RELAY>` and `CLOSE;<deviceModelType>;<CAN|RELAY>` (CAN when the
 *   vehicle has CAN control installed) -> `Success` | the error text
 * - `IMMOBILIZER;OFF` after OPEN and `IMMOBILIZER;ON` after CLOSE, when the vehicle's immobiliser is
 *   enabled -> `Success` | the error text
 */
class BleManagerLibrary {

    private enum class Kind { LOGIN, COMMAND }

    private class Frame(val kind: Kind, val text: String, val onLogAction: (String, String) -> Unit)

    private val handler = Handler(Looper.getMainLooper())
    private val frames = ArrayDeque<Frame>()
    private var inFlight: Frame? = null

    private var uuid = ""
    private var context: Context? = null
    private var password = ""
    private var bluetoothAdapter: BluetoothAdapter? = null
    private var connectionViewModel: BluetoothVM? = null
    private var enableImmobilizer = false
    private var canControlInstalled = false
    private var onLogAction: (String, String) -> Unit = { _, _ -> }
    private var onResult: (String, String) -> Unit = { _, _ -> }

    private val events = object : BleManager.Events {
        override fun onLog(message: String) = onMain { log(message) }

        override fun onDeviceFound() = onMain {
            log("Device found")
            connectionViewModel?.commandResponse?.value = "Success"
        }

        override fun onNotifiable(notifiable: Boolean) = onMain {
            log(if (notifiable) "Device answers can be received" else "Device answers cannot be received")
            connectionViewModel?.isNotifiable?.value = notifiable
        }

        override fun onMessage(text: String) = onMain { answer(text) }

        override fun onDisconnected(requested: Boolean) = onMain {
            log(if (requested) "Disconnected" else "Connection lost")
            frames.clear()
            inFlight = null
            connectionViewModel?.connectionStatus?.value = false
            if (!requested && connectionViewModel?.requireConnection?.value == true) {
                log("Connecting again")
                startScan()
            }
        }

        override fun onError(message: String) = onMain { fail(message) }
    }

    /** The BLE link; bleManager.isConnected tells whether it is up. */
    @get:JvmName("bleManager")
    val bleManager = BleManager(events)

    /** Same as [bleManager], for the callers that ask for it by its getter's name. */
    fun getBleManager(): BleManager = bleManager

    /**
     * Scans for the device advertising [uuid] and connects to it; the login follows once
     * [BluetoothVM.isNotifiable] turns true. [onResult] gets ("Success", tag) after the login, or
     * the error text.
     */
    fun connect(
        uuid: String,
        context: Context,
        password: String,
        bluetoothManager: BluetoothAdapter,
        connectionViewModel: BluetoothVM,
        enableImmobilizer: Boolean,
        canControlInstalled: Boolean,
        onLogAction: (String, String) -> Unit = { _, _ -> },
        onResult: (String, String) -> Unit = { _, _ -> }
    ) {
        this.uuid = uuid
        this.context = context.applicationContext
        this.password = password
        this.bluetoothAdapter = bluetoothManager
        this.connectionViewModel = connectionViewModel
        this.enableImmobilizer = enableImmobilizer
        this.canControlInstalled = canControlInstalled
        this.onLogAction = onLogAction
        this.onResult = onResult
        frames.clear()
        inFlight = null
        startScan()
    }

    /** Sends the password given to [connect]. */
    fun login() {
        log("Logging in")
        send(Frame(Kind.LOGIN, "LOGIN;$password", onLogAction))
    }

    /** Closes the link; no new connection follows. */
    fun disconnect() {
        frames.clear()
        inFlight = null
        bleManager.close()
    }

    /** Opens the doors, then releases the immobiliser when the vehicle has it enabled. */
    fun openDoors(deviceModelType: String, onLogAction: (String, String) -> Unit) {
        send(Frame(Kind.COMMAND, "OPEN;$deviceModelType;${via()}", onLogAction))
        if (enableImmobilizer) send(Frame(Kind.COMMAND, "IMMOBILIZER;OFF", onLogAction))
    }

    /** Closes the doors, then engages the immobiliser when the vehicle has it enabled. */
    fun closeDoors(deviceModelType: String, onLogAction: (String, String) -> Unit) {
        send(Frame(Kind.COMMAND, "CLOSE;$deviceModelType;${via()}", onLogAction))
        if (enableImmobilizer) send(Frame(Kind.COMMAND, "IMMOBILIZER;ON", onLogAction))
    }

    private fun via() = if (canControlInstalled) "CAN" else "RELAY"

    private fun startScan() {
        val context = context ?: return
        val adapter = bluetoothAdapter ?: return
        val serviceUuid = try {
            UUID.fromString(uuid)
        } catch (e: IllegalArgumentException) {
            fail("INVALID UUID $uuid")
            return
        }
        bleManager.scan(context, adapter, serviceUuid)
    }

    private fun send(frame: Frame) {
        frames.add(frame)
        if (inFlight == null) sendNext()
    }

    private fun sendNext() {
        val frame = frames.poll() ?: return
        frame.onLogAction("Sending ${frame.text.substringBefore(';')}", TAG)
        if (bleManager.write(frame.text)) {
            inFlight = frame
        } else {
            answer(frame, "NOT CONNECTED")
            sendNext()
        }
    }

    private fun answer(text: String) {
        val frame = inFlight
        if (frame == null) {
            log("Unexpected answer: $text")
            return
        }
        inFlight = null
        answer(frame, text)
        sendNext()
    }

    private fun answer(frame: Frame, text: String) {
        frame.onLogAction("Answer: $text", TAG)
        when {
            frame.kind == Kind.COMMAND -> connectionViewModel?.commandOCResponse?.value = text
            text == "LOGIN OK" -> {
                connectionViewModel?.connectionStatus?.value = true
                onResult("Success", TAG)
            }
            text == "LOGIN ERROR" -> {
                connectionViewModel?.connectionError?.value = text
                onResult(text, TAG)
                disconnect()
            }
            else -> fail(text)
        }
    }

    private fun fail(message: String) {
        log("Error: $message")
        connectionViewModel?.connectionError?.value = message
        onResult(message, TAG)
    }

    private fun log(message: String) = onLogAction(message, TAG)

    private fun onMain(action: () -> Unit) {
        handler.post(action)
    }

    private companion object {
        const val TAG = "BleManagerLibrary"
    }
}
