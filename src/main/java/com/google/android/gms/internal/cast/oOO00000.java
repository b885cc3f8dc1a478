/*
 * Holds a shared oOo00o00 as n6 and returns oO.OooO00o as o6.
 */
package com.google.android.gms.internal.cast;

public abstract class oOO00000 {
    public static final n6 OooO00o = new oOo00o00();

    public static o6 OooO00o() {
        return oO.OooO00o;
    }
}
