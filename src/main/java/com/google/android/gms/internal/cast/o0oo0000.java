/*
 * Implements n6 with an empty body, adding no fields or methods.
 */
package com.google.android.gms.internal.cast;

public final class o0oo0000 implements n6 {
}
