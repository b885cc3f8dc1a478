/*
 * Keeps one shared oO00o00 as its n6 field; OooO00o() returns the oO0OOO00 singleton.
 */
package com.google.android.gms.internal.cast;

public abstract class oO00o00O {
    public static final n6 OooO00o;

    static {
        OooO00o = new oO00o00();
    }

    public static o6 OooO00o() {
        return oO0OOO00.OooO00o;
    }
}
