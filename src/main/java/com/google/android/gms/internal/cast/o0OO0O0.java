/*
 * Keeps one shared o0OO00o0 as its n6 field; OooO00o() returns the o0OO0 singleton.
 */
package com.google.android.gms.internal.cast;

public abstract class o0OO0O0 {
    public static final n6 OooO00o;

    static {
        OooO00o = new o0OO00o0();
    }

    public static o6 OooO00o() {
        return o0OO0.OooO00o;
    }
}
