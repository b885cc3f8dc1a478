/*
 * Holds a shared oOOO0OO0 as n6 and returns oOOO0OOO.OooO00o as o6.
 */
package com.google.android.gms.internal.cast;

public abstract class oOOOoo00 {
    public static final n6 OooO00o = new oOOO0OO0();

    public static o6 OooO00o() {
        return oOOO0OOO.OooO00o;
    }
}
