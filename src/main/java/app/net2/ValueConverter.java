/*
 * Converts boxed primitives, strings and booleans to a long or to a String without throwing. An
 * unsupported type or a failed parse gives a default instead: 0 for toLong and null for toStr.
 */
package app.net2;

public abstract class ValueConverter {

    /**
     * A null value gives 0, the same as an unsupported type.
     */
    public static long toLong(Object value) {
        long out = 0;
        if (value == null)
            return 0;
        try {
            if (value instanceof Byte) {
                out = (Byte) value;
            } else if (value instanceof Short) {
                out = (Short) value;
            } else if (value instanceof Character) {
                // A Character gives its code point, so 'A' becomes 65.
                out = (Character) value;
            } else if (value instanceof Integer) {
                out = (Integer) value;
            } else if (value instanceof Long) {
                out = (Long) value;
            } else if (value instanceof Float) {
                // Floats and doubles are truncated toward zero, so 2.9 becomes 2, -2.9 becomes -2,
                // and NaN becomes 0.
                out = ((Float) value).longValue();
            } else if (value instanceof Double) {
                out = ((Double) value).longValue();
            } else if (value instanceof String) {
                // Only a plain signed decimal integer parses; "12.5" or " 12" throws
                // NumberFormatException, which is caught and leaves 0.
                out = Long.valueOf((String) value);
            } else if (value instanceof Boolean) {
                // true gives 1 and false leaves 0.
                if ((Boolean) value)
                    out = 1;
            }
        } catch (Exception ignore) {
        }
        return out;
    }

    public static String toStr(Object value) {
        String out = null;
        if (value == null)
            return null;
        try {
            if (value instanceof Byte) {
                out = String.valueOf((Byte) value);
            } else if (value instanceof Short) {
                out = String.valueOf((Short) value);
            } else if (value instanceof Character) {
                out = String.valueOf((Character) value);
            } else if (value instanceof Integer) {
                out = String.valueOf((Integer) value);
            } else if (value instanceof Long) {
                out = String.valueOf((Long) value);
            } else if (value instanceof Float) {
                out = String.valueOf((Float) value);
            } else if (value instanceof Double) {
                out = String.valueOf((Double) value);
            } else if (value instanceof String) {
                // A String is returned as the same object.
                out = (String) value;
            } else if (value instanceof Boolean) {
                // false leaves out as null, not "false", so callers cannot tell it apart from an
                // unsupported type.
                if ((Boolean) value)
                    out = "true";
            }
        } catch (Exception ignore) {
        }
        return out;
    }
}
