/*
 * Keeps one shared oO000Oo as its n6 field; OooO00o() returns the oO000o00 singleton.
 */
package com.google.android.gms.internal.cast;

public abstract class oO0O0OoO {
    public static final n6 OooO00o;

    static {
        OooO00o = new oO000Oo();
    }

    public static o6 OooO00o() {
        return oO000o00.OooO00o;
    }
}
