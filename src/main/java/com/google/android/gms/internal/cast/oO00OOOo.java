/*
 * Empty n6 implementation; oO00Oo00 keeps one instance in its static field.
 */
package com.google.android.gms.internal.cast;

public final class oO00OOOo implements n6 {
}
