/*
 * Throws IllegalArgumentException for a false condition or NullPointerException for a null
 * reference, with the caller's message; checkNotNull returns the reference for inline use.
 */
package util;

/**
 * Argument checks that throw with the caller's message.
 */
public final class Checks {

    private Checks() {
    }

    public static void checkArgument(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    public static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }
}
