/*
 * Final o6 implementation holding one shared instance in field OooO00o.
 */
package com.google.android.gms.internal.cast;

public final class oOOO0OOO implements o6 {
    public static final o6 OooO00o = new oOOO0OOO();
}
