/*
 * Keeps one shared oO0 as its n6 field; OooO00o() returns the oO0O000 singleton.
 */
package com.google.android.gms.internal.cast;

public abstract class oO0O000o {
    public static final n6 OooO00o;

    static {
        OooO00o = new oO0();
    }

    public static o6 OooO00o() {
        return oO0O000.OooO00o;
    }
}
