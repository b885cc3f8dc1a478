/*
 * Holds a shared oOO0000 as n6 and returns oOO000.OooO00o as o6.
 */
package com.google.android.gms.internal.cast;

public abstract class oOO00 {
    public static final n6 OooO00o = new oOO0000();

    public static o6 OooO00o() {
        return oOO000.OooO00o;
    }
}
