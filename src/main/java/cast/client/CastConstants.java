/*
 * Holds six distinct Api.ClientKey objects and the UTF-8 charset as shared constants. The static
 * block reads ArrayUtils.PATTERN, a non-constant field, so initializing CastConstants also forces
 * ArrayUtils to initialize.
 */
package cast.client;

import com.google.android.gms.common.api.Api;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

public abstract class CastConstants {
    public static final Api.ClientKey sessionKey = new Api.ClientKey();
    public static final Api.ClientKey namespaceKey = new Api.ClientKey();
    public static final Api.ClientKey appKey = new Api.ClientKey();
    public static final Api.ClientKey volumeKey = new Api.ClientKey();
    public static final Api.ClientKey statusKey = new Api.ClientKey();
    public static final Api.ClientKey mutedKey = new Api.ClientKey();
    public static final Charset utf8Charset = StandardCharsets.UTF_8;

    static {
        Pattern pattern = ArrayUtils.PATTERN;
    }
}
