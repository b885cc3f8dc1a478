/*
 * Empty n6 implementation; o0OOOO0o keeps one instance in its static field.
 */
package com.google.android.gms.internal.cast;

public final class o0OOO0OO implements n6 {
}
