/*
 * Declares an empty abstract class with no fields, methods or state of its own.
 */
package androidx.compose.material3.internal;

public abstract class Oooo0_2 {}
