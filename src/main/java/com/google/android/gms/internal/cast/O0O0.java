/*
 * Empty n6 implementation; Oo0000 keeps one instance of it in a static field.
 */
package com.google.android.gms.internal.cast;

public final class O0O0 implements n6 {
}
