/*
 * Thin wrappers over StringCodec; byte arrays are first turned into Base64 text.
 */
package app.device;

import common.Base64Utils;
import common.StringCodec;

import android.util.Base64;

/**
 * 编码帮助类
 */
public class EncodingHelper {

    /**
     * 编码字符串
     */
    public String encodeString(final String raw) {
        return StringCodec.encode(raw);
    }

    /**
     * 编码字节数组
     */
    public String encodeBytes(final byte[] raw) {
        // NO_WRAP keeps the Base64 text on one line, with no line breaks, before StringCodec
        // encodes it.
        String content = Base64Utils.encodeToString(raw, Base64.NO_WRAP);
        return StringCodec.encode(content);
    }

    /**
     * 解码字符串
     */
    public String decodeString(final String raw) {
        return StringCodec.decode(raw);
    }
}
