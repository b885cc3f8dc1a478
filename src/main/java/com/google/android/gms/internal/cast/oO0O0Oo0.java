/*
 * Keeps one shared oO0O0O0o as its n6 field; OooO00o() returns the oOo0oooO singleton.
 */
package com.google.android.gms.internal.cast;

public abstract class oO0O0Oo0 {
    public static final n6 OooO00o;

    static {
        OooO00o = new oO0O0O0o();
    }

    public static o6 OooO00o() {
        return oOo0oooO.OooO00o;
    }
}
