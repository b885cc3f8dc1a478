/*
 * Implements n6 with an empty body, adding no fields or methods.
 */
package com.google.android.gms.internal.cast;

public final class oO0Oo0o0 implements n6 {
}
