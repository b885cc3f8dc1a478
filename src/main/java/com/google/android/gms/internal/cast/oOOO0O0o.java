/*
 * Holds a shared oOOO00Oo as n6 and returns oOOO00o0.OooO00o as o6.
 */
package com.google.android.gms.internal.cast;

public abstract class oOOO0O0o {
    public static final n6 OooO00o = new oOOO00Oo();

    public static o6 OooO00o() {
        return oOOO00o0.OooO00o;
    }
}
