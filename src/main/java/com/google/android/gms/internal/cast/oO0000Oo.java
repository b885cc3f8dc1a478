/*
 * Empty n6 implementation; oO000 keeps one instance in its static field.
 */
package com.google.android.gms.internal.cast;

public final class oO0000Oo implements n6 {
}
