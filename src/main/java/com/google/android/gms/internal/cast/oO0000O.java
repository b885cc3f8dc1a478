/*
 * Keeps one shared oO00000 as its n6 field; OooO00o() returns the oO00000o singleton.
 */
package com.google.android.gms.internal.cast;

public abstract class oO0000O {
    public static final n6 OooO00o;

    static {
        OooO00o = new oO00000();
    }

    public static o6 OooO00o() {
        return oO00000o.OooO00o;
    }
}
