/*
 * Declares an empty abstract class; being abstract, it is never instantiated directly.
 */
package androidx.compose.ui.graphics;

public abstract class o0O0ooO_2 {}
