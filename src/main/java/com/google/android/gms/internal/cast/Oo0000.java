/*
 * Keeps one shared O0O0 as its n6 field; OooO00o() returns the O0OO00 singleton.
 */
package com.google.android.gms.internal.cast;

public abstract class Oo0000 {
    public static final n6 OooO00o;

    static {
        OooO00o = new O0O0();
    }

    public static o6 OooO00o() {
        return O0OO00.OooO00o;
    }
}
