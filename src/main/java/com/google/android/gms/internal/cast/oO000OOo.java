/*
 * Empty n6 implementation; oO000Oo0 keeps one instance in its static field.
 */
package com.google.android.gms.internal.cast;

public final class oO000OOo implements n6 {
}
