/*
 * Builds its j6 base from the value returned by m1.OooOo00() and implements n7.
 */
package com.google.android.gms.internal.cast;

public final class l1 extends j6 implements n7 {
    public l1(l listener) {
        super(m1.OooOo00());
    }
}
