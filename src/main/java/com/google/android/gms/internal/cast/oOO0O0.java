/*
 * Final class that implements n6 and declares no members.
 */
package com.google.android.gms.internal.cast;

public final class oOO0O0 implements n6 {
}
