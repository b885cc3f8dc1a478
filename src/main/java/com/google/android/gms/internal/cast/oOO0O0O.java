/*
 * Holds a shared oOO0O0 as n6 and returns oOO0O0O0.OooO00o as o6.
 */
package com.google.android.gms.internal.cast;

public abstract class oOO0O0O {
    public static final n6 OooO00o = new oOO0O0();

    public static o6 OooO00o() {
        return oOO0O0O0.OooO00o;
    }
}
