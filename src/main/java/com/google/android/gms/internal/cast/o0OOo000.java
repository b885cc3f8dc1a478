/*
 * Empty n6 implementation; oO0Oo keeps one instance in its static field.
 */
package com.google.android.gms.internal.cast;

public final class o0OOo000 implements n6 {
}
