/*
 * Empty n6 implementation; oO00o000 keeps one instance in its static field.
 */
package com.google.android.gms.internal.cast;

public final class oO00Oo0 implements n6 {
}
