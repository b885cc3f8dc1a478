/*
 * Keeps one shared oO0o0o as its n6 field; OooO00o() returns the oO0OoOO0 singleton.
 */
package com.google.android.gms.internal.cast;

public abstract class oO0Oo0oo {
    public static final n6 OooO00o;

    static {
        OooO00o = new oO0o0o();
    }

    public static o6 OooO00o() {
        return oO0OoOO0.OooO00o;
    }
}
