/*
 * Empty n6 implementation; oO0O0OoO keeps one instance in its static field.
 */
package com.google.android.gms.internal.cast;

public final class oO000Oo implements n6 {
}
