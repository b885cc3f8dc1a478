/*
 * Declares an empty abstract class that cannot be instantiated and adds no members.
 */
package androidx.compose.ui.graphics;

public abstract class OooOO0O_2 {}
