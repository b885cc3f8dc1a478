/*
 * Holds a shared oO00O0o0 as n6 and returns oO00O0o.OooO00o as o6.
 */
package com.google.android.gms.internal.cast;

public abstract class oOo00OO0 {
    public static final n6 OooO00o = new oO00O0o0();

    public static o6 OooO00o() {
        return oO00O0o.OooO00o;
    }
}
