/*
 * Holds a shared oOO as n6 and returns oOOO000o.OooO00o as o6.
 */
package com.google.android.gms.internal.cast;

public abstract class oOOO00 {
    public static final n6 OooO00o = new oOO();

    public static o6 OooO00o() {
        return oOOO000o.OooO00o;
    }
}
