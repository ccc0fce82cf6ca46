/*
 * Converts raw bytes to lowercase hex text, two digits per byte, and parses that text to an int;
 * getDouble chains the two and divides by 100000, so {0x00, 0x01, 0x86, 0xA0} gives 1.0.
 */
package com.melledor.core.bluetooth.util;

public class ConversionUtil {
    public static int hexToInt(final String hex) {
        // Parsing as a long and keeping the low 32 bits lets "ffffffff" give -1; empty or non-hex
        // text throws NumberFormatException.
        return Long.valueOf(hex, 16).intValue();
    }

    public static String bytesToHex(final byte[] hashInBytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : hashInBytes) {
            String str = Integer.toHexString(b);
            // A negative byte prints as eight digits, e.g. -128 as "ffffff80", so only the last
            // two, "80", are kept.
            if (str.length() >= 2) {
                str = str.substring(str.length() - 2);
            } else {
                // Keep two hex digits per byte
                str = "0" + str;
            }
            sb.append(str);
        }
        return sb.toString();
    }

    public static Double getDouble(final byte[] bytes){
        return (double) hexToInt(bytesToHex(bytes)) / 100000;
    }
}
