/*
 * Empty n6 implementation; o0OO000o keeps one instance in its static field.
 */
package com.google.android.gms.internal.cast;

public final class o0O implements n6 {
}
