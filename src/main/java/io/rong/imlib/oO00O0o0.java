/*
 * Holds one static method, OooO00o, that takes no arguments and does nothing.
 */
package io.rong.imlib;

public abstract class oO00O0o0 {

    public static void OooO00o() {
    }
}
