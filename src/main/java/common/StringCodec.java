package common;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Turns a string into plain ASCII (Base64 of its UTF-8 bytes, no line breaks) and back.
 */
public final class StringCodec {

    private StringCodec() {
    }

    public static String encode(String raw) {
        return Base64.encodeToString(raw.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String raw) {
        return new String(Base64.decode(raw, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
