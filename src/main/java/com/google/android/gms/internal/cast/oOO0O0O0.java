/*
 * Final o6 implementation holding one shared instance in field OooO00o.
 */
package com.google.android.gms.internal.cast;

public final class oOO0O0O0 implements o6 {
    public static final o6 OooO00o = new oOO0O0O0();
}
