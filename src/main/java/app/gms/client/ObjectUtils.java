package app.gms.client;

import com.google.android.gms.common.internal.Objects;

/**
 * Equality, hash and toString helpers of the Play services copy, on the served Objects.
 */
public final class ObjectUtils {

    private ObjectUtils() {
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equal(a, b);
    }

    public static int hash(Object... values) {
        return Objects.hashCode(values);
    }

    public static Objects.ToStringHelper toStringHelper(Object instance) {
        return Objects.toStringHelper(instance);
    }
}
