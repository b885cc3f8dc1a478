/*
 * Holds a shared oOO0 as n6 and returns oOO0O000.OooO00o as o6.
 */
package com.google.android.gms.internal.cast;

public abstract class oOO0O00O {
    public static final n6 OooO00o = new oOO0();

    public static o6 OooO00o() {
        return oOO0O000.OooO00o;
    }
}
