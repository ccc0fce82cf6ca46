/*
 * Connects to a Bluetooth LE vehicle unit, decrypts a stored secret that holds the device MAC,
 * validity dates and keys, then sends encrypted property commands and turns the device's framed,
 * encrypted replies into LiveData updates. On the way out, an operate method enqueues a BleTask
 * whose doOperation calls setProperty. setProperty builds a 39-byte record, sendData hex-encodes,
 * pads and encrypts it, and sendRawData frames it. On the way in, onDataRcvStr checks the frame
 * and passes the payload to onDataReturn or, for an error frame, to onEncryptionError. Keys rotate
 * on every send (onDataSent) and on every reply, so replies are decrypted with lastKey, and
 * connect must load the secret fields before any command is built.
 */
package com.melledor.core.bluetooth.mobilityoncloud;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.melledor.core.bluetooth.model.DiscoveredBluetoothDevice;
import com.melledor.core.bluetooth.util.ConversionUtil;
import com.melledor.core.bluetooth.util.Utils;
import com.melledor.core.preference.AppPreferenceManager;
import com.google.android.gms.maps.model.LatLng;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Random;
import java.util.UUID;

import timber.log.Timber;

@SuppressWarnings({"SameParameterValue", "BooleanMethodIsAlwaysInverted", "WeakerAccess", "DuplicatedCode", "PointlessArithmeticExpression", "BooleanExpressionComplexity", "ConstantConditions"})
public class MocDeviceViewModel extends DeviceBase implements CommunicationsCallbacks {
    // Its callbacks are routed back to this object in the constructor, so every connection and
    // data event arrives in the overrides below.
    private final Communications mCommunications = new Communications(getApplication());
    // Used both as the per-command task timeout and as the initialization watchdog delay, about
    // 100 seconds.
    private static final int COMMAND_TIMEOUT_MILLIS = 99999;
    private static final int DOOR_STATUS = 16;
    private static final int GPS = 28;
    private static final int IGNITION_STATUS = 13;

    // Fields of the decrypted secret as hex strings; by use, index 0 is the device MAC, 5 the
    // start date, 7 the end date, 9 the current key and 11 the backup key.
    private String[] actualSecret;
    private byte[] deviceMac;
    private byte[] aesKey;
    // currentKey encrypts the next command and is embedded in it; nextKey is announced inside a
    // command and becomes current once it is sent; lastKey is the key in force at the last send,
    // which replies are decrypted with.
    private byte[] currentKey;
    private byte[] nextKey;
    private byte[] backupKey;
    private byte[] startDate;
    private byte[] endDate;
    // Padded ASCII hex of the last command before encryption, kept so onEncryptionError can patch
    // it and resend it.
    private byte[] lastData;
    private byte[] lastKey;
    // Frame counter stamped in byte 1 of each frame; it stays within 0..255 and is reset to 0 on
    // each successful connect.
    private int pkg_id;
    private byte[] devReturnData; // extra data returned by the device

    public MocDeviceViewModel(@NonNull final Application application) {
        super(application);
        mCommunications.setGattCallbacks(this);
    }

    // Clears the previous device's secret and MAC before connecting, then loads the new values
    // only once the link is up.
    public void connect (final DiscoveredBluetoothDevice device, String actualSecretEncrypted, UUID deviceUuid, UUID phoneUuid) {
        Timber.tag(getClass().getName()).i("Connecting to " + device.getAddress());
        actualSecret = null;
        deviceMac = null;

        // Tries up to three more times, 100 ms apart, with a direct connection; the done block
        // runs only after the connect succeeds.
        mCommunications.connect(device.getDevice())
                .retry(3, 100)
                .useAutoConnect(false)
                .done(_device -> {
                    // The AES key comes from the device and phone UUIDs; handleDataReturn reuses
                    // the same key to re-encrypt the secret.
                    aesKey = CryptoUtils.getAesKey(deviceUuid, phoneUuid);
                    actualSecret = CryptoUtils.decodeCBCSecret(actualSecretEncrypted, aesKey);
                    if (actualSecret == null) {
                        // Bad secret. Disconnect.
                        mCommunications.disconnect();
                        return;
                    }

                    // setProperty copies fixed lengths from these arrays (6 bytes of MAC, 5 per
                    // date, 8 per key), so the secret fields must decode to at least that many
                    // bytes.
                    deviceMac = Utils.hexToBytes(actualSecret[0]);
                    currentKey = Utils.hexToBytes(actualSecret[9]);
                    backupKey = Utils.hexToBytes(actualSecret[11]);
                    nextKey = CryptoUtils.makeNewAesKey();
                    startDate = Utils.hexToBytes(actualSecret[5]);
                    endDate = Utils.hexToBytes(actualSecret[7]);
                    pkg_id = 0;

                    // First command, property 0 with value 0; a reply with command byte 0 and
                    // status byte 10 equal to 0 sets mIsInitialized, which the watchdog below
                    // waits for.
                    setProperty(0, 0);

                    // Disconnect if the device has not been initialized in time
                    new Handler().postDelayed(() -> {
                        if (mIsInitialized == null)
                            return;
                        // Once the timeout has passed, a null value and false both count as not
                        // initialized.
                        if (mIsInitialized.getValue() == null || !mIsInitialized.getValue()) {
                            disconnect();
                        }
                    }, COMMAND_TIMEOUT_MILLIS);
                })
                .enqueue();
    }

    // Packs two decimal digits into one BCD byte, so 45 becomes 4*16+5 = 0x45; minute and second
    // values 0..59 always fit.
    private byte decToHex(int dec) {
        return (byte)((dec/10)*16 +(dec%10));
    }

    // Layout: bytes 0–1 hold the BCD minute and second, 2–6 the start date, 7–11 the end date,
    // 12–19 the next key, 20–25 the MAC, 26–33 the current key, 34 the property, 35 the constant
    // 1, 36 the value and 37–38 the checksum.
    private void setProperty(int property, int value) {
        byte[] data = new byte[39];
        Calendar calendar = Calendar.getInstance();
        data[0] = decToHex(calendar.get(Calendar.MINUTE));
        data[1] = decToHex(calendar.get(Calendar.SECOND));

        if (AppPreferenceManager.instance().getBuildDebug()) {
            Timber.tag(getClass().getName()).i("Set property " + property + " to " + value);
        }

        System.arraycopy(startDate, 0, data, 2, 5);
        System.arraycopy(endDate, 0, data, 7, 5);
        System.arraycopy(nextKey, 0, data, 12, 8);
        System.arraycopy(deviceMac, 0, data, 20, 6);
        System.arraycopy(currentKey, 0, data, 26, 8);
        data[34] = (byte)property;
        data[35] = 1;
        data[36] = (byte)value;

        // The checksum adds the character codes of the lowercase hex of bytes 0–36, which is 74
        // characters; for example the pair "45" adds 52+53 = 105.
        String preSum = Utils.bytesToHex(data).toLowerCase();
        int sum = 0;
        for (int i = 0; i < 74; i++) {
            sum += preSum.charAt(i);
        }

        // Keeps only the low 16 bits and stores them high byte first.
        data[37] = (byte)(((sum & 0xFFFF)>>8)&0xFF);
        data[38] = (byte)(sum & 0xFF);

        sendData(data);
    }

    // 39 bytes give 78 hex characters; 78 % 16 = 14, so two '_' are added to make 80, a multiple
    // of 16, and replies are stripped of '_' again when decoded.
    private void sendData(byte[] data) {
        String str = Utils.bytesToHex(data).toLowerCase();
        int mod = str.length() % 16;
        if (mod > 0) {
            StringBuilder strBuilder = new StringBuilder(str);
            String underscores = new String(new char[16 - mod]).replace('\0', '_');
            strBuilder.append(underscores);
            str = strBuilder.toString();
        }

        // In these 80 characters the current key's hex sits at 52–67 and the checksum at 74–77,
        // which are the positions onEncryptionError rewrites.
        lastData = str.getBytes();
        Timber.tag(getClass().getName()).i("Sending command");
        Timber.tag(getClass().getName()).i("Encrypting with current key");

        // The cipher key is the 16-character lowercase hex text of the 8-byte currentKey, not the
        // raw bytes.
        sendRawData(CryptoUtils.encodeData(lastData, Utils.bytesToHex(currentKey).toLowerCase().getBytes()));
    }

    public void disconnect() {
        mCommunications.disconnect().enqueue();
    }

    // Frame layout is 0x5A, package id, length, payload, two random bytes and a 16-bit sum; null
    // or payloads over 255 bytes throw IllegalArgumentException.
    private void sendRawData(final byte[] data) {
        if (data == null || data.length > 255)
            throw new IllegalArgumentException("data");

        byte[] transmission = new byte[data.length + 7];
        System.arraycopy(data, 0, transmission, 3, data.length);
        transmission[0] = (byte)0x5A;
        // Post-increment: the current value goes into the frame, and after 255 the counter
        // restarts at 0.
        transmission[1] = (byte) ((pkg_id++));
        if (pkg_id > 255) {
            pkg_id = 0;
        }
        // The length counts the payload plus the two random bytes; onDataRcvStr expects the same
        // field plus 5 as a frame's total size.
        transmission[2] = (byte)(data.length + 2);

        Random rnd = new Random();

        int crc = 0;
        // The two random bytes are included in the sum, so repeating the same payload still gives
        // different trailing bytes.
        byte n1 = (byte)rnd.nextInt(255);
        byte n2 = (byte)rnd.nextInt(255);
        transmission[3+data.length] = n1;
        transmission[4+data.length] = n2;

        //Start summing up for the checksum
        crc += transmission[1] & 0xFF;
        crc += transmission[2] & 0xFF;
        crc += n1 & 0xFF;
        crc += n2 & 0xFF;

        // The sum skips the 0x5A head; with package id 1 and length 34 it starts at 35 before the
        // payload bytes are added.
        for (byte item : data) {
            crc += (item & 0xFF);
        }

        // High and low byte of the 16-bit sum close the frame.
        transmission[5+data.length] = (byte)(((crc & 0xFFFF)>>8)&0xFF);
        transmission[6+data.length] = (byte)(crc & 0xFF);

        mCommunications.send(transmission);
    }

    // Release resources when unbinding
    @Override
    protected void onCleared() {
        // Disconnects only while a link is still up.
        super.onCleared();
        if (mCommunications.isConnected())
            disconnect();
    }

    // Implementation of CommunicationsCallbacks
    @Override
    public void onDeviceConnecting(@NonNull final BluetoothDevice device) {
        mConnectionState.postValue("CONNECTING");
    }

    @Override
    public void onDeviceConnected(@NonNull BluetoothDevice device) {
        // Connected but not yet ready; mIsInitialized stays false until the reply to the first
        // command.
        mIsConnected.postValue(true);
        mConnectionState.postValue("DISCOVERING");
    }

    @Override
    public void onDeviceDisconnecting(@NonNull final BluetoothDevice device) {
        // Disconnecting, disconnected and link loss all clear both flags, so observers never keep
        // a stale ready state.
        mIsConnected.postValue(false);
        mIsInitialized.postValue(false);
    }

    @Override
    public void onDeviceDisconnected(@NonNull final BluetoothDevice device) {
        mIsConnected.postValue(false);
        mIsInitialized.postValue(false);
    }

    @Override
    public void onLinkLossOccurred(@NonNull final BluetoothDevice device) {
        mIsConnected.postValue(false);
        mIsInitialized.postValue(false);
    }

    @Override
    public void onServicesDiscovered(@NonNull final BluetoothDevice device, final boolean optionalServicesFound) {
        mConnectionState.postValue("INITIALIZING");
    }

    @Override
    public void onDeviceReady(@NonNull final BluetoothDevice device) {
        mConnectionState.postValue("SERVICE DISCOVERY COMPLETED");
    }

    @Override
    public void onBondingRequired(@NonNull final BluetoothDevice device) {
    }

    @Override
    public void onBonded(@NonNull final BluetoothDevice device) {
    }

    @Override
    public void onBondingFailed(@NonNull final BluetoothDevice device) {
    }

    @Override
    public void onError(@NonNull final BluetoothDevice device, @NonNull final String message, final int errorCode) {
        Timber.tag(getClass().getName()).i("BT Error " + errorCode + ": " + message);
    }

    @Override
    public void onDeviceNotSupported(@NonNull final BluetoothDevice device) {
    }

    // Receives a notification as a hex string; one beginning with "EA" is decoded as text and then
    // ignored.
    @Override
    public void onDataRcvStr(String rcvStr) {
        if (rcvStr == null || rcvStr.length() < 2)
            return;
        if (rcvStr.substring(0, 2).contains("EA")) {
            // Plain text message from the device; the decoded text is not used
            StringBuilder text = new StringBuilder();
            for (int i = 0; i + 1 < rcvStr.length(); i += 2) {
                text.append((char) Integer.parseInt(rcvStr.substring(i, i + 2), 16));
            }
            text.toString().replaceAll("\u00ea", "");
            return;
        }

        // Each notification must hold one complete frame: a fresh buffer is used per call, so
        // fragments shorter than 5 bytes or of the wrong length are dropped.
        byte[] received = Utils.hexToBytes(rcvStr);
        ByteBuffer buffer = ByteBuffer.allocateDirect(1024);
        if (received == null || received.length > buffer.capacity())
            return;
        buffer.put(received);
        if (buffer.position() < 5)
            return;

        // Header (3 bytes) + payload + checksum (2 bytes)
        int expectedLength = (buffer.get(2) & 0xFF) + 5;
        if (buffer.position() == expectedLength) {
            if (AppPreferenceManager.instance().getBuildDebug()) {
                int length = buffer.position() - buffer.arrayOffset();
                byte[] packet = new byte[length];
                System.arraycopy(buffer.array(), buffer.arrayOffset(), packet, 0, length);
                Timber.tag(getClass().getName()).i("Received " + Utils.bytesToHex(packet));
            }

            // A head of 0xA5 carries a data reply and 0xEE an encryption error; any other head is
            // dropped.
            byte head = buffer.get(0);
            if (head == (byte)0xA5) {
                // The payload is the length-byte count of bytes after the 3-byte header; the
                // trailing sum is not checked here.
                int payloadLength = buffer.get(2) & 0xFF;
                byte[] payload = new byte[payloadLength];
                System.arraycopy(buffer.array(), buffer.arrayOffset() + 3, payload, 0, payloadLength);
                onDataReturn(buffer.get(0), buffer.get(1) & 0xFF, payload);
            }
            else if (head == (byte)0xEE) {
                Timber.tag(getClass().getName()).i("Encryption error on pkg_id " + (int) buffer.get(1));
                onEncryptionError(buffer.get(1) & 0xFF);
            }
        }
        ((Buffer) buffer).clear();
    }

    // Resends the last command under the backup key: characters 52–67 get the backup key's hex,
    // the checksum is recomputed over the first 74 characters into 74–77, and the result is
    // encrypted with the backup key; without a backup key or a prior command, the package id is
    // reported as failed.
    @Override
    public void onEncryptionError(int pkgId) {
        //It will try to send the backup key to recover if there is a connection difference. If it's still the same, then it fails.
        if (backupKey != null && lastData != null) {
            // From here on the backup key is the key in force for later sends.
            currentKey = backupKey;
            byte[] bKey = Utils.bytesToHex(backupKey).toLowerCase().getBytes();
            // bKey is 16 ASCII characters, the same span as the current key's hex in lastData.
            System.arraycopy(bKey, 0, lastData, 52, 16);
            Timber.tag(getClass().getName()).i("Fixing encryption with backup key");
            //By re-setting the backup key I have to change this here
            String preSum = new String(lastData);
            int sum = 0;
            for (int i = 0; i < 74; i++) {
                sum += preSum.charAt(i);
            }

            byte byte1 = (byte)(((sum & 0xFFFF)>>8)&0xFF);
            byte byte2 = (byte)(sum & 0xFF);

            byte[] bytesSum = new byte[]{byte1, byte2};
            String sumHash = Utils.bytesToHex(bytesSum).toLowerCase();

            // For example, a sum of 0x1A2B is written as the four characters "1a2b".
            System.arraycopy(sumHash.getBytes(), 0, lastData, 74, 4);

            byte[] toSend = CryptoUtils.encodeData(lastData, bKey);
            sendRawData(toSend);
        }
        else {
            commandResult(String.valueOf(pkgId), false);
        }
    }

    // Same decoding as the three-argument overload, but it only switches keys, forwards return
    // data and marks initialization; status fields are not read.
    @Override
    public void onDataReturn(int pkgId, byte[] data) {
        // Uses lastKey because onDataSent already advanced currentKey after the command was sent.
        byte[] decoded = CryptoUtils.decodeData(data, Utils.bytesToHex(lastKey).toLowerCase().getBytes());
        if (decoded == null)
            return;

        // Removes the '_' padding; whatever remains must be pure hex.
        String tmp = new String(decoded).replace("_", "");
        if (!Utils.isHex(tmp)) {
            if (AppPreferenceManager.instance().getBuildDebug()) {
                Timber.tag(getClass().getName()).i("There's a problem with that string.");
            }
            return;
        }

        byte[] bytesData = Utils.hexToBytes(tmp);
        // Needs at least 11 bytes: 0–7 the new key, 8 the command and 10 the status.
        if (bytesData == null || bytesData.length < 11)
            return;

        // The key chosen by the device replaces the one onDataSent moved in, and it encrypts the
        // next command.
        byte[] newKey = new byte[8];
        System.arraycopy(bytesData, 0, newKey, 0, 8);
        Timber.tag(getClass().getName()).i("Switching to the key returned by the device");
        currentKey = newKey;

        // 0xFF marks a return-data reply, which is the reply updateStatus asks for with property
        // 255.
        byte command = bytesData[8];
        if (command == (byte)0xFF) {
            byte[] retData = extractReturnData(bytesData);
            if (retData == null)
                return;
            handleDataReturn(retData);
        }
        else if (command == 0 && bytesData[10] == 0) {
            mIsInitialized.postValue(true);
        }

        commandResult(String.valueOf(pkgId), true);
    }
    @Override
    public void onDataReturn(byte dataHead, int pkgId, byte[] data) {
        byte[] decoded = CryptoUtils.decodeData(data, Utils.bytesToHex(lastKey).toLowerCase().getBytes());
        if (decoded == null)
            return;

        String tmp = new String(decoded).replace("_", "");
        if (!Utils.isHex(tmp)) {
            if (AppPreferenceManager.instance().getBuildDebug()) {
                Timber.tag(getClass().getName()).i("There's a problem with that string.");
            }
            return;
        }

        byte[] bytesData = Utils.hexToBytes(tmp);
        if (bytesData == null || bytesData.length < 11)
            return;

        byte[] newKey = new byte[8];
        System.arraycopy(bytesData, 0, newKey, 0, 8);
        Timber.tag(getClass().getName()).i("Switching to the key returned by the device");

        // Byte 11 is a signed length; that value plus one bytes, length byte included, are kept
        // only if at least 3 bytes result and they fit; for example, byte 11 = 4 keeps bytes
        // 11–15.
        if (dataHead == (byte)0xA5 && bytesData.length > 11) {
            // get dev return data
            byte[] codeExtraBytesData = new byte[1];
            System.arraycopy(bytesData, 11, codeExtraBytesData, 0, 1);
            int codeExtraLength = Byte.valueOf(codeExtraBytesData[0]) + 1;
            if (codeExtraLength > 2 && 11 + codeExtraLength <= bytesData.length) {
                byte[] ret_codeExtraData = new byte[codeExtraLength];
                System.arraycopy(bytesData, 11, ret_codeExtraData, 0, codeExtraLength);
                devReturnData = ret_codeExtraData;
            }
        }

        // Switching the key before handleDataReturn means the rebuilt secret carries the key the
        // device just returned.
        currentKey = newKey;

        byte command = bytesData[8];
        if (command == (byte)0xFF) {
            byte[] retData = extractReturnData(bytesData);
            if (retData == null)
                return;
            handleDataReturn(retData);
        } else {
            if (command == 0 && bytesData[10] == 0) {
                mIsInitialized.postValue(true);
            }

            // Status fields by offset, each read only if the reply is long enough: byte 13 equal
            // to 2 means ignition disabled, byte 16 equal to 1 means doors closed, and bytes 28–31
            // and 32–35 give latitude and longitude through ConversionUtil.getDouble.
            if (bytesData.length > 15) {
                if (bytesData[13] == 2) {
                    mIgnitionDisabled.postValue(true);
                } else {
                    mIgnitionDisabled.postValue(false);
                }
            }
            if (bytesData.length > 17) {
                if (bytesData[16] == 1) {
                    mDoorsClosed.postValue(true);
                } else {
                    mDoorsClosed.postValue(false);
                }
            }
            if (bytesData.length > 36) {
                Double latitude = ConversionUtil.getDouble(Arrays.copyOfRange(bytesData, 28, 32));
                Double longitud = ConversionUtil.getDouble(Arrays.copyOfRange(bytesData, 32, 36));

                mLatLng.postValue(new LatLng(latitude, longitud));
            }
        }
        // Reports success under the package id taken from the reply frame.
        commandResult(String.valueOf(pkgId), true);
    }

    // For example, byte 11 = 3 yields 4 bytes (11–14); bytes 0xFF and above 0x7F read as negative,
    // give a length of 0 or less and are rejected.
    private static byte[] extractReturnData(byte[] bytesData) {
        if (bytesData.length < 12)
            return null;
        int length = (int)(bytesData[11]) + 1;
        if (length < 1 || 11 + length > bytesData.length)
            return null;
        byte[] retData = new byte[length];
        System.arraycopy(bytesData, 11, retData, 0, length);
        return retData;
    }

    // Rebuilds the secret as ';'-joined fields with field 9 replaced by the current key, appends
    // the return data's hex, encrypts it with aesKey and posts it to mReturnPacket; connect must
    // already have set actualSecret and aesKey.
    private void handleDataReturn(byte[] data) {
        StringBuilder actualSecretBuilder = new StringBuilder();
        for (int i=0; i<actualSecret.length; i++) {
            if (i == 9)
                actualSecretBuilder.append(Utils.bytesToHex(currentKey));
            else
                actualSecretBuilder.append(actualSecret[i]);
            actualSecretBuilder.append(';');
        }
        actualSecretBuilder.append(Utils.bytesToHex(data));
        String encoded = CryptoUtils.encodeCBCSecret(actualSecretBuilder.toString(), aesKey);
        mReturnPacket.postValue(encoded);
    }

    // Implementation of DeviceBase
    @Override
    protected void forceDisconnect() {
        disconnect();
    }
    @Override
    public void onDataSent() {
        lastKey = currentKey;
        currentKey = nextKey;
        nextKey = CryptoUtils.makeNewAesKey();
    }
    @Override
    public synchronized LiveData<Boolean> operateDoors(final boolean open) {
        BleTask task = new BleTask() {
            @Override
            public void prepareOperation() {
                identifier = String.valueOf(pkg_id);
                timeoutMillis = COMMAND_TIMEOUT_MILLIS;
            }
            @Override
            public void doOperation() {
                setProperty(167, open ? 4 : 3);
            }
        };

        enqueueCommand(task);
        return task.getResult();
    }
    @Override
    public synchronized LiveData<Boolean> operateEngine(final boolean on) {
        BleTask task = new BleTask() {
            @Override
            public void prepareOperation() {
                identifier = String.valueOf(pkg_id);
                timeoutMillis = COMMAND_TIMEOUT_MILLIS;
            }
            @Override
            public void doOperation() {
                setProperty(168, on ? 4 : 3);
            }
        };

        enqueueCommand(task);
        return task.getResult();
    }
    @Override
    public synchronized LiveData<Boolean> operateLogOnOff(final boolean on) {
        BleTask task = new BleTask() {
            @Override
            public void prepareOperation() {
                identifier = String.valueOf(pkg_id);
                timeoutMillis = COMMAND_TIMEOUT_MILLIS;
            }
            @Override
            public void doOperation() {
                setProperty(37, on ? 0 : 1);
            }
        };

        enqueueCommand(task);
        return task.getResult();
    }
    @Override
    public MutableLiveData<Boolean> operateImmobilizer(boolean flag) {
        BleTask task = new BleTask() {
            @Override
            public void prepareOperation() {
                identifier = String.valueOf(pkg_id);
                timeoutMillis = COMMAND_TIMEOUT_MILLIS;
            }
            @Override
            public void doOperation() {
                setProperty(169, flag ? 4 : 3);
            }
        };

        enqueueCommand(task);
        return task.getResult();
    }
    @Override
    public synchronized LiveData<Boolean> operateResetMainboard() {
        BleTask task = new BleTask() {
            @Override
            public void prepareOperation() {
                identifier = String.valueOf(pkg_id);
                timeoutMillis = COMMAND_TIMEOUT_MILLIS;
            }
            @Override
            public void doOperation() {
                setProperty(37, 2);
            }
        };

        enqueueCommand(task);
        return task.getResult();
    }
    @Override
    public synchronized LiveData<Boolean> operateResetNetwork() {
        BleTask task = new BleTask() {
            @Override
            public void prepareOperation() {
                identifier = String.valueOf(pkg_id);
                timeoutMillis = COMMAND_TIMEOUT_MILLIS;
            }
            @Override
            public void doOperation() {
                setProperty(37, 3);
            }
        };

        enqueueCommand(task);
        return task.getResult();
    }
    @Override
    public synchronized LiveData<Boolean> updateStatus() {
        BleTask task = new BleTask() {
            @Override
            public void prepareOperation() {
                identifier = String.valueOf(pkg_id);
                timeoutMillis = COMMAND_TIMEOUT_MILLIS;
            }
            @Override
            public void doOperation() {
                setProperty(255, 0xFF);
            }
        };

        enqueueCommand(task);
        return task.getResult();
    }

    // These getters return the field arrays themselves, not copies.
    public byte[] getDevReturnData() {
        return devReturnData;
    }
    public byte[] getCurrentKey() {
        return this.currentKey;
    }
    public byte[] getBackupKey() {
        return this.backupKey;
    }
    public byte[] getStartDate() {
        return this.startDate;
    }
    public byte[] getEndDate() {
        return this.endDate;
    }
}
