/*
 * Keeps one shared oO0O00 as its n6 field; OooO00o() returns the oO0O00O singleton.
 */
package com.google.android.gms.internal.cast;

public abstract class oO0O00o0 {
    public static final n6 OooO00o;

    static {
        OooO00o = new oO0O00();
    }

    public static o6 OooO00o() {
        return oO0O00O.OooO00o;
    }
}
