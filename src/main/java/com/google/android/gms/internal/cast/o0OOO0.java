/*
 * Keeps one shared o0OO as its n6 field; OooO00o() returns the o0OOO00 singleton.
 */
package com.google.android.gms.internal.cast;

public abstract class o0OOO0 {
    public static final n6 OooO00o;

    static {
        OooO00o = new o0OO();
    }

    public static o6 OooO00o() {
        return o0OOO00.OooO00o;
    }
}
