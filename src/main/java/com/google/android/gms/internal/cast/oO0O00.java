/*
 * Empty n6 implementation; oO0O00o0 keeps one instance in its static field.
 */
package com.google.android.gms.internal.cast;

public final class oO0O00 implements n6 {
}
