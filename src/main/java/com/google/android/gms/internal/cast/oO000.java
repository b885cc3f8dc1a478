/*
 * Keeps one shared oO0000Oo as its n6 field; OooO00o() returns the oO0000o0 singleton.
 */
package com.google.android.gms.internal.cast;

public abstract class oO000 {
    public static final n6 OooO00o;

    static {
        OooO00o = new oO0000Oo();
    }

    public static o6 OooO00o() {
        return oO0000o0.OooO00o;
    }
}
