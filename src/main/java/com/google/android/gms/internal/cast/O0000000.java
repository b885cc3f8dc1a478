/*
 * Keeps one shared oo000000 as its n6 field; OooO00o() returns the oo00 singleton.
 */
package com.google.android.gms.internal.cast;

public abstract class O0000000 {
    public static final n6 OooO00o;

    static {
        OooO00o = new oo000000();
    }

    public static o6 OooO00o() {
        return oo00.OooO00o;
    }
}
