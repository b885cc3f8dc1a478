/*
 * Keeps one shared oO0O00oO as its n6 field; OooO00o() returns the oO0O0 singleton.
 */
package com.google.android.gms.internal.cast;

public abstract class oO0O0O00 {
    public static final n6 OooO00o;

    static {
        OooO00o = new oO0O00oO();
    }

    public static o6 OooO00o() {
        return oO0O0.OooO00o;
    }
}
