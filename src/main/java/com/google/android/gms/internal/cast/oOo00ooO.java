/*
 * Holds a shared oO00o0 as n6 and returns oOo00o0o.OooO00o as o6.
 */
package com.google.android.gms.internal.cast;

public abstract class oOo00ooO {
    public static final n6 OooO00o = new oO00o0();

    public static o6 OooO00o() {
        return oOo00o0o.OooO00o;
    }
}
