/*
 * Empty n6 implementation; oO0O0Oo0 keeps one instance in its static field.
 */
package com.google.android.gms.internal.cast;

public final class oO0O0O0o implements n6 {
}
