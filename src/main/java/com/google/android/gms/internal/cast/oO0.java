/*
 * Empty n6 implementation; oO0O000o keeps one instance in its static field.
 */
package com.google.android.gms.internal.cast;

public final class oO0 implements n6 {
}
