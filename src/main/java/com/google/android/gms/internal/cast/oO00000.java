/*
 * Empty n6 implementation; oO0000O keeps one instance in its static field.
 */
package com.google.android.gms.internal.cast;

public final class oO00000 implements n6 {
}
