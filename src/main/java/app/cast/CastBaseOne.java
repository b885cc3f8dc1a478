/*
 * Abstract base class with no members, fields or behavior of its own.
 */
package app.cast;

public abstract class CastBaseOne {}
