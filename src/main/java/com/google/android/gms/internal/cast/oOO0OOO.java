/*
 * Holds a shared oOO0OO0O as n6 and returns oOO0OO.OooO00o as o6.
 */
package com.google.android.gms.internal.cast;

public abstract class oOO0OOO {
    public static final n6 OooO00o = new oOO0OO0O();

    public static o6 OooO00o() {
        return oOO0OO.OooO00o;
    }
}
