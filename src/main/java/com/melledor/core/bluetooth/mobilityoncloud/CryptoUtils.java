/*
 * Wraps javax.crypto AES for the device protocol. encodeSecret and decodeSecret use ECB without
 * padding on text padded to 16-byte blocks with '_', while the CBC pair uses PKCS5 padding and an
 * IV built from ivParameter's bytes. Ciphertext travels as hex text through Utils, and both
 * decoders strip every '_' and split the plaintext on ';'. getAesKey derives a 16-byte key from
 * two UUIDs by shuffling, MD5 and a parity choice. Cipher failures are logged and returned as
 * null, not thrown.
 */
package com.melledor.core.bluetooth.mobilityoncloud;

import com.melledor.core.bluetooth.util.Utils;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import timber.log.Timber;

public class CryptoUtils {

    private static final String ivParameter = "CBC45678MoC12345";

    /* Creates a key from 4 random bytes as lowercase hex text. */
    static byte[] makeNewAesKey() {
        byte[] secret = new byte[4];
        new SecureRandom().nextBytes(secret);
        // Four random bytes become hex text, and the returned array holds the bytes of those
        // lowercase characters, not the random bytes themselves.
        return Utils.bytesToHex(secret).toLowerCase().getBytes();
    }

    public static String[] decodeSecret(String secret, byte[] aesKey) {
        byte[] decodedData = null;
        String serial = null;
        byte[] raw = Utils.hexToBytes(secret);

        // decodeData returns null, and so does this method, when the input is not a whole number
        // of 16-byte blocks or the key length is not valid for AES.
        if ((decodedData = decodeData(raw, aesKey)) == null)
            return null;
        serial = new String(decodedData);
        // Every '_' is removed, padding or not; e.g. "ab;cd" followed by 11 underscores yields
        // {"ab", "cd"}.
        serial = serial.replace("_", "");  // remove all '_'
        return serial.split(";");
    }

    static byte[] decodeData(byte[] data, byte[] aesKey) {
        byte[] decryptedData = null;
        Cipher cipher = null;
        try {
            cipher = javax.crypto.Cipher.getInstance("AES/ECB/NoPadding");
            SecretKeySpec key = new SecretKeySpec(aesKey, "AES");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, key);
            decryptedData = cipher.doFinal(data);
            return decryptedData;
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException e) {
            Timber.tag(CryptoUtils.class.getName()).e(e, "Unable to setup AES decryption.");
        }
        return null;
    }

    public static String encodeSecret(String secret, byte[] aesKey) {
        // Pads by character count: 20 characters leave remnant 4, so 12 underscores make 32, two
        // blocks; a length already divisible by 16 gets none.
        int remnant = secret.length() % 16;
        if (remnant > 0) {  // append '_' to make size of block
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 16 - remnant; i++) sb.append('_');
            secret = secret + sb.toString();
        }
        byte[] encodedData = encodeData(secret.getBytes(), aesKey);
        if (encodedData == null) return null;
        return Utils.bytesToHex(encodedData);
    }

    static byte[] encodeData(byte[] dataToEncrypt, byte[] aesKey) {
        byte[] encryptedData = null;
        Cipher cipher = null;
        try {
            // With NoPadding the input must be a whole number of 16-byte blocks, otherwise
            // IllegalBlockSizeException is caught and null is returned.
            cipher = javax.crypto.Cipher.getInstance("AES/ECB/NoPadding");
            SecretKeySpec key = new SecretKeySpec(aesKey, "AES");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, key);
            encryptedData = cipher.doFinal(dataToEncrypt);
            return encryptedData;
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException e) {
            Timber.tag(CryptoUtils.class.getName()).e(e, "Unable to setup AES encryption.");
        }
        return null;
    }

    public static String[] decodeCBCSecret(String secret, byte[] aesKey) {
        byte[] decodedData = null;
        String serial = null;
        byte[] raw = Utils.hexToBytes(secret);

        if ((decodedData = decodeCBCData(raw, aesKey)) == null) return null;
        serial = new String(decodedData);
        serial = serial.replace("_", "");  // remove all '_'
        return serial.split(";");
    }

    static byte[] decodeCBCData(byte[] data, byte[] aesKey) {
        byte[] decryptedData = null;
        Cipher cipher = null;
        try {
            // PKCS5 padding is checked and removed here, so a wrong key usually ends in
            // BadPaddingException and a null result; encodeCBCSecret therefore needs no '_'
            // padding.
            cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec iv = new IvParameterSpec(ivParameter.getBytes());
            SecretKeySpec secretKey = new SecretKeySpec(aesKey, "AES");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, secretKey, iv);
            decryptedData = cipher.doFinal(data);
            return decryptedData;
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException | InvalidAlgorithmParameterException e) {
            Timber.tag(CryptoUtils.class.getName()).e(e, "Unable to setup AES decryption.");
        }
        return null;
    }

    public static String encodeCBCSecret(String secret, byte[] aesKey) {
        byte[] encodedData = encodeCBCData(secret.getBytes(), aesKey);
        if (encodedData == null) return null;
        return Utils.bytesToHex(encodedData);
    }

    static byte[] encodeCBCData(byte[] dataToEncrypt, byte[] aesKey) {
        byte[] encryptedData = null;
        Cipher cipher = null;
        try {
            cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec iv = new IvParameterSpec(ivParameter.getBytes());
            SecretKeySpec secretKey = new SecretKeySpec(aesKey, "AES");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, secretKey, iv);
            encryptedData = cipher.doFinal(dataToEncrypt);
            return encryptedData;
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException | InvalidAlgorithmParameterException e) {
            Timber.tag(CryptoUtils.class.getName()).e(e, "Unable to setup AES encryption.");
        }
        return null;
    }

    /* Derives the AES key from the phone and device UUIDs. */
    public static byte[] getAesKey(UUID deviceUUID, UUID phoneUUID) {
        // Dashes removed, the phone UUID first and then the device UUID give a 64-character
        // source.
        String source = phoneUUID.toString().replace("-", "") + deviceUUID.toString().replace("-", "");
        // For 64 characters shuffleString emits the chunks [43,64), [22,43), [1,22) and [0,1) in
        // that order before hashing.
        String key = shuffleString(source);
        byte[] digestedBytes = null;
        MessageDigest md = null;
        try {
            // generate the md5 hash from the given string
            md = MessageDigest.getInstance("MD5");
            // Hashes the platform-default bytes of the shuffled text; if MD5 is unavailable the
            // method returns null.
            digestedBytes = md.digest(key.getBytes());
        } catch (NoSuchAlgorithmException e) {
            return null;
        }

        // A 32-character hex digest is shuffled again into the chunks [22,32), [12,22), [2,12) and
        // [0,2).
        key = shuffleString(Utils.bytesToHex(digestedBytes));
        // The parity of the last four characters selects which half of the hash is used.
        int glow = 0;
        for (int start = 1; start < 5; start++) {
            glow += source.charAt(source.length() - start);
        }
        // The last four characters of source come from the device UUID; an even sum of their char
        // codes picks the last 16 hex characters, an odd sum the first 16, giving 16 ASCII bytes,
        // an AES-128 key.
        if ((glow % 2) == 0) return key.substring(16).getBytes();
        return key.substring(0, 16).getBytes();
    }

    /* Reverses the order of the string's thirds (with a remainder of fewer than 3 characters last). */
    private static String shuffleString(String key) {
        // The chunk size stays len / 3 and chunks are taken from the end, with any rest under 3
        // characters last; length 4 gives [3,4), [2,3), [0,2), and an empty string returns empty.
        final int len = key.length();
        int pivot = len;
        StringBuffer sb = new StringBuffer();
        while (pivot > 0) {
            if (pivot < 3) {
                sb.append(key.substring(0, pivot));
                break;
            }
            int diff = len / 3;
            sb.append(key.substring(pivot - diff, pivot));
            pivot -= diff;
        }

        return sb.toString();
    }
}
