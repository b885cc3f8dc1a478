/*
 * Declares an empty abstract class with no fields, methods or state of its own.
 */
package androidx.compose.ui.graphics;

public abstract class o0O00000_2 {}
