/*
 * Keeps one shared oO00OOOo as its n6 field; OooO00o() returns the oO00OOo0 singleton.
 */
package com.google.android.gms.internal.cast;

public abstract class oO00Oo00 {
    public static final n6 OooO00o;

    static {
        OooO00o = new oO00OOOo();
    }

    public static o6 OooO00o() {
        return oO00OOo0.OooO00o;
    }
}
