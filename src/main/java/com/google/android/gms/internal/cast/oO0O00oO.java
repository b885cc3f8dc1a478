/*
 * Empty n6 implementation; oO0O0O00 keeps one instance in its static field.
 */
package com.google.android.gms.internal.cast;

public final class oO0O00oO implements n6 {
}
