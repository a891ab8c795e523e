/*
 * Encrypts a string with AES in CBC mode with PKCS5 padding and returns Base64 text, and decrypts
 * such text back. Key and IV are strings whose default-charset bytes are used directly. The key
 * bytes must be 16, 24 or 32 long and the IV bytes exactly 16, or cipher init throws.
 */
package cc.fenvatec.util;

import android.os.Build;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {
    public static String encrypt(String data, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
        // Plaintext is encoded with the platform default charset, and decrypt rebuilds the string
        // with that same default, so both ends must agree.
        byte[] encrypted = cipher.doFinal(data.getBytes());
        // java.util.Base64 exists only from API 26; below that android.util.Base64 is used.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            return Base64.getEncoder().encodeToString(encrypted);
        }
        // NO_WRAP keeps the output on one line, matching the java.util encoder, which adds no line
        // breaks.
        return android.util.Base64.encodeToString(encrypted, android.util.Base64.NO_WRAP);
    }

    public static String decrypt(String data, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
        byte[] original;
        // data is Base64 text; java.util.Base64 decodes it from API 26, android.util.Base64 below
        // that.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            byte[] encryptedBytes = Base64.getDecoder().decode(data);
            original = cipher.doFinal(encryptedBytes);
        } else {
            // DEFAULT decoding skips line breaks, so wrapped Base64 also decodes on this path.
            original = cipher.doFinal(android.util.Base64.decode(data, android.util.Base64.DEFAULT));
        }
        return new String(original);
    }
}
