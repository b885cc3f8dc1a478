/*
 * Keeps one shared o0O as its n6 field; OooO00o() returns the o0OO000 singleton.
 */
package com.google.android.gms.internal.cast;

public abstract class o0OO000o {
    public static final n6 OooO00o;

    static {
        OooO00o = new o0O();
    }

    public static o6 OooO00o() {
        return o0OO000.OooO00o;
    }
}
