/*
 * Holds one instance of itself, created at class load and typed as o6.
 */
package com.google.android.gms.internal.cast;

public final class oO0o0000 implements o6 {
    public static final o6 OooO00o;

    static {
        OooO00o = new oO0o0000();
    }
}
