/*
 * Empty n6 implementation; oO0Ooooo keeps one instance in its static field.
 */
package com.google.android.gms.internal.cast;

public final class oO000O0 implements n6 {
}
