/*
 * Passes the bytes and flags straight to android.util.Base64 and returns the encoded string it
 * gives.
 */
package common;

import android.util.Base64;

/**
 * Base64 with android.util.Base64's flags.
 */
public final class Base64Utils {

    private Base64Utils() {
    }

    public static String encodeToString(byte[] input, int flags) {
        return Base64.encodeToString(input, flags);
    }
}
