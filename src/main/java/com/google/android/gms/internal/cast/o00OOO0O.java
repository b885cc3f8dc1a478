package com.google.android.gms.internal.cast;

// Rejects map entries with a null key or a null value.
public abstract class o00OOO0O {
    public static void OooO00o(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=".concat(String.valueOf(value)));
        }
        if (value == null) {
            // Example: key "a" with a null value gives "null value in entry: a=null".
            throw new NullPointerException("null value in entry: " + key.toString() + "=null");
        }
    }
}
