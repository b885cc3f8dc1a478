/*
 * Keeps one shared ooo0o as its n6 field; OooO00o() returns the oO0OO00 singleton.
 */
package com.google.android.gms.internal.cast;

public abstract class oO0OO0O {
    public static final n6 OooO00o;

    static {
        OooO00o = new ooo0o();
    }

    public static o6 OooO00o() {
        return oO0OO00.OooO00o;
    }
}
