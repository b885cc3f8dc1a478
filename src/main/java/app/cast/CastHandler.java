/*
 * Empty abstract class with no members, so it cannot be instantiated.
 */
package app.cast;

public abstract class CastHandler {}
