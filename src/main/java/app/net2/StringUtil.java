/*
 * Converts between strings and bytes in a named charset, tests strings for emptiness with null
 * counted as empty, and computes an uppercase hex MD5 digest.
 */
package app.net2;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public abstract class StringUtil {
    /**
     * Any failure, such as an unknown charset or null data, returns an empty string instead of
     * throwing.
     */
    public static String decode(byte[] data, String charset) {
        String out = "";
        try {
            return new String(data, charset);
        } catch (Exception ignore) {
            return out;
        }
    }

    public static boolean isEmpty(String source) {
        if (source == null) {
            return true;
        }
        return source.length() == 0;
    }

    /**
     * A null or empty string gives a zero-length array; an unsupported charset gives null.
     */
    public static byte[] encode(String str, String charset) {
        byte[] result = null;
        if (isEmpty(str)) {
            return new byte[0];
        }
        try {
            result = str.getBytes(charset);
        } catch (UnsupportedEncodingException ignore) {
        }
        return result;
    }

    public static final String md5Hex(String source) {
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        try {
            // getBytes uses the platform default charset, so the digest of non-ASCII input can
            // differ between machines.
            byte[] bytes = source.getBytes();
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(bytes);
            byte[] tmp = md.digest();
            // MD5 yields 16 bytes, and each becomes two hex characters, giving 32 characters.
            char[] str = new char[(tmp.length * 2)];
            int k = 0;
            for (byte byte0 : tmp) {
                int next = k + 1;
                // The shift and mask pick each nibble even for negative bytes: byte -85, which is
                // 0xAB, gives 10 and then 11, so the output is "AB".
                str[k] = hexDigits[(byte0 >>> 4) & 15];
                k = next + 1;
                str[next] = hexDigits[byte0 & 15];
            }
            return new String(str);
        } catch (Exception e) {
            // A null source throws inside the try, so the method returns null.
            return null;
        }
    }
}
