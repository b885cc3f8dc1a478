/*
 * Holds a shared oO0OO00o as n6 and returns oOo000Oo.OooO00o as o6.
 */
package com.google.android.gms.internal.cast;

public abstract class oOo0000O {
    public static final n6 OooO00o = new oO0OO00o();

    public static o6 OooO00o() {
        return oOo000Oo.OooO00o;
    }
}
