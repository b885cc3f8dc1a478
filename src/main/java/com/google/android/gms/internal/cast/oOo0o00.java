/*
 * Holds a shared oOOOOo0O as n6 and returns oOOo0O00.OooO00o as o6.
 */
package com.google.android.gms.internal.cast;

public abstract class oOo0o00 {
    public static final n6 OooO00o = new oOOOOo0O();

    public static o6 OooO00o() {
        return oOOo0O00.OooO00o;
    }
}
