/*
 * Keeps one shared oO000O0 as its n6 field; OooO00o() returns the oO000O0O singleton.
 */
package com.google.android.gms.internal.cast;

public abstract class oO0Ooooo {
    public static final n6 OooO00o;

    static {
        OooO00o = new oO000O0();
    }

    public static o6 OooO00o() {
        return oO000O0O.OooO00o;
    }
}
