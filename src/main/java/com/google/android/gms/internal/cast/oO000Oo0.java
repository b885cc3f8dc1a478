/*
 * Keeps one shared oO000OOo as its n6 field; OooO00o() returns the oO0OOo0o singleton.
 */
package com.google.android.gms.internal.cast;

public abstract class oO000Oo0 {
    public static final n6 OooO00o;

    static {
        OooO00o = new oO000OOo();
    }

    public static o6 OooO00o() {
        return oO0OOo0o.OooO00o;
    }
}
