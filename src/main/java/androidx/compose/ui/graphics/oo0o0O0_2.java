/*
 * Declares an empty abstract class with no fields, methods or state of its own.
 */
package androidx.compose.ui.graphics;

public abstract class oo0o0O0_2 {}
