/*
 * Declares an empty abstract class that cannot be instantiated and adds no members.
 */
package androidx.compose.material3.internal;

public abstract class Oooo000_2 {}
