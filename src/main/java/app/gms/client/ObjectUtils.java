package app.gms.client;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

/**
 * Equality, hash and toString helpers of the Play services copy.
 */
public final class ObjectUtils {

    private ObjectUtils() {
    }

    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static int hash(Object... values) {
        return Arrays.hashCode(values);
    }

    public static Objects.ToStringHelper toStringHelper(Object instance) {
        return Objects.toStringHelper(instance);
    }
}
