/*
 * Keeps one shared oO00O0oO as its n6 field; OooO00o() returns the oO00OO0O singleton.
 */
package com.google.android.gms.internal.cast;

public abstract class oO00OOO {
    public static final n6 OooO00o;

    static {
        OooO00o = new oO00O0oO();
    }

    public static o6 OooO00o() {
        return oO00OO0O.OooO00o;
    }
}
