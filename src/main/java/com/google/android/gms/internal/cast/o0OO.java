/*
 * Empty n6 implementation; o0OOO0 keeps one instance in its static field.
 */
package com.google.android.gms.internal.cast;

public final class o0OO implements n6 {
}
