/*
 * Keeps one shared o0OOo000 as its n6 field; OooO00o() returns the o0o0000 singleton.
 */
package com.google.android.gms.internal.cast;

public abstract class oO0Oo {
    public static final n6 OooO00o;

    static {
        OooO00o = new o0OOo000();
    }

    public static o6 OooO00o() {
        return o0o0000.OooO00o;
    }
}
