/*
 * Keeps one shared oO00Oo0 as its n6 field; OooO00o() returns the oOOoOOO0 singleton.
 */
package com.google.android.gms.internal.cast;

public abstract class oO00o000 {
    public static final n6 OooO00o;

    static {
        OooO00o = new oO00Oo0();
    }

    public static o6 OooO00o() {
        return oOOoOOO0.OooO00o;
    }
}
