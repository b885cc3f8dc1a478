/*
 * Empty n6 implementation; o0OO0oO0 keeps one instance in its static field.
 */
package com.google.android.gms.internal.cast;

public final class o0OOooO0 implements n6 {
}
