/*
 * Holds a shared oOo0o0oO as n6 and returns ooOOO0Oo.OooO00o as o6.
 */
package com.google.android.gms.internal.cast;

public abstract class ooOOO00O {
    public static final n6 OooO00o = new oOo0o0oO();

    public static o6 OooO00o() {
        return ooOOO0Oo.OooO00o;
    }
}
