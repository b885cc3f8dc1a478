/*
 * Empty n6 implementation; oO00o00O keeps one instance in its static field.
 */
package com.google.android.gms.internal.cast;

public final class oO00o00 implements n6 {
}
