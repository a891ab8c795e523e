package cc.fenvatec.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The server protocol rests on this AES round trip: data encrypted with a key decrypts only with the same key. */
@RunWith(RobolectricTestRunner.class)
public class CryptoUtilTest {
    private static final String KEY = "0123456789abcdef";
    private static final String IV = "fedcba9876543210";

    @Test
    public void decryptUndoesEncryptAndAWrongKeyFails() throws Exception {
        String plain = "{\"code\":1,\"msg\":\"成功\"}";
        String sealed = CryptoUtil.encrypt(plain, KEY, IV);
        assertNotEquals(plain, sealed);
        assertEquals(plain, CryptoUtil.decrypt(sealed, KEY, IV));
        assertThrows(Exception.class, () -> CryptoUtil.decrypt(sealed, "abcdef0123456789", IV));
    }
}
