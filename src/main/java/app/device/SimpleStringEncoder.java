/*
 * Decodes a string by handing it straight to StringCodec.decode.
 */
package app.device;

import common.StringCodec;

/**
 * 简单字符串编码帮助类
 */
public class SimpleStringEncoder {

    /**
     * 解码字符串
     */
    public String decodeString(final String raw) {
        return StringCodec.decode(raw);
    }
}
