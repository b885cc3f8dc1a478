/*
 * Static forwarders to Play services Cast and common helpers: each method except requestIdSeed
 * passes its argument to one served call and returns that result, while requestIdSeed draws from
 * one shared Random.
 */
package cast.client;

import android.os.SystemClock;

import com.google.android.gms.cast.internal.CastUtils;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

import org.json.JSONObject;

import java.util.Collection;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * The copy's name for the Cast helpers (served as CastUtils under other member names); only the
 * members its callers use.
 */
public final class ArrayUtils {
    /**
     * Namespace form: "urn:x-cast:" then dot-separated segments of letters, digits, '-' or '_';
     * "urn:x-cast:a.b_c" fits, "urn:x-cast:a." does not.
     */
    public static final Pattern PATTERN = Pattern.compile("urn:x-cast:[-A-Za-z0-9_]+(\\.[-A-Za-z0-9_]+)*");
    /**
     * Seeded by the uptime at class load, so the seed sequence varies between process starts.
     */
    private static final Random RANDOM = new Random(SystemClock.elapsedRealtime());

    private ArrayUtils() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equal(a, b);
    }

    public static void validateNamespace(String namespace) {
        CastUtils.throwIfInvalidNamespace(namespace);
    }

    public static void checkNotEmpty(String value) {
        Preconditions.checkNotEmpty(value);
    }

    public static JSONObject toCustomData(String json) {
        return CastUtils.jsonStringToJsonObject(json);
    }

    /**
     * Same call as toCustomData, so both give equal results.
     */
    public static JSONObject fromString(String json) {
        return CastUtils.jsonStringToJsonObject(json);
    }

    public static int[] toIntArray(Collection<Integer> values) {
        return com.google.android.gms.common.util.ArrayUtils.toPrimitiveArray(values);
    }

    public static long requestIdSeed() {
        return RANDOM.nextLong();
    }
}
