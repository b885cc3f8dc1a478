/*
 * Empty n6 implementation; oO00OOO keeps one instance in its static field.
 */
package com.google.android.gms.internal.cast;

public final class oO00O0oO implements n6 {
}
