package cc.fenvatec.bean.qiji.http.config;

import java.io.ByteArrayOutputStream;

/**
 * Static helpers; seed is public and mutable, and ViewHelper.checkValue reads it.
 */
public class DecodeUtils {
    /**
     * Changing this changes ViewHelper.checkValue and therefore which ViewHelper and
     * ActivityHelper wrappers run.
     */
    public static int seed = 947;

    // XORs each element of the slice with the key and returns the result as text.
    public static String decodeChars(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    // Reads hex digit pairs from the input and XORs the bytes with a randomly built key.
    public static String decryptString(String hex) {
        int pos = 0;
        String hexDigits = "";
        String keyDigits = "";
        // The key digits come from Math.random, so each call builds a different key.
        for (int i = 0; i < 15; i++) {
            hexDigits = new StringBuffer().append(hexDigits).append(Integer.toHexString(i)).toString();
            keyDigits = new StringBuffer().append(keyDigits).append((int) (Math.random() * 10) ^ i).toString();
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream(hex.length() / 2);
        while (hex.length() > 0) {
            stream.write(hexDigits.indexOf(hex.charAt(-2)) << 4 | hexDigits.indexOf(hex.charAt(-1)));
        }
        byte[] bytes = stream.toByteArray();
        int length = bytes.length;
        int keyLength = keyDigits.length();
        for (; pos < length; pos++) {
            // The key repeats every keyLength bytes, because the index is taken modulo keyLength.
            bytes[pos] ^= keyDigits.charAt(pos % keyLength);
        }
        return new String(bytes);
    }

    public static int hashOf(Object obj) {
        // Throws NullPointerException on null input.
        return obj.hashCode();
    }

    // Guard value that the wrapper methods compare against zero.
    public static int checkValue() {
        return 0xffffffaa ^ GuardFlags.flagSeed;
    }
}
