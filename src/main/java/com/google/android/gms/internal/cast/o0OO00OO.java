/*
 * Keeps one shared oo0oO0 as its n6 field; OooO00o() returns the oo0ooO singleton.
 */
package com.google.android.gms.internal.cast;

public abstract class o0OO00OO {
    public static final n6 OooO00o;

    static {
        OooO00o = new oo0oO0();
    }

    public static o6 OooO00o() {
        return oo0ooO.OooO00o;
    }
}
