/*
 * Holds a shared oO0Oo0o0 as n6 and returns oO0o0000.OooO00o as o6.
 */
package com.google.android.gms.internal.cast;

public abstract class oO0oO000 {
    public static final n6 OooO00o = new oO0Oo0o0();

    public static o6 OooO00o() {
        return oO0o0000.OooO00o;
    }
}
