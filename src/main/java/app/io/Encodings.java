package app.io;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charsets the readers of this package accept.
 */
public final class Encodings {

    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    private Encodings() {
    }
}
