/*
 * Null-safe equality: two nulls are equal, and a null never equals a non-null value.
 */
package app.core;

public abstract class Equality extends ElementBase {
    public static boolean equal(Object obj, Object obj2) {
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }
}
