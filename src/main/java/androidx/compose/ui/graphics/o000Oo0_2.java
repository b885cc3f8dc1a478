/*
 * Declares an empty abstract class that holds no state and defines no behavior.
 */
package androidx.compose.ui.graphics;

public abstract class o000Oo0_2 {}
