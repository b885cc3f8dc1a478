/*
 * Empty n6 implementation; o0OO0O0 keeps one instance in its static field.
 */
package com.google.android.gms.internal.cast;

public final class o0OO00o0 implements n6 {
}
