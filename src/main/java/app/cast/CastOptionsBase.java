/*
 * Declares an empty abstract class that other types can extend.
 */
package app.cast;

public abstract class CastOptionsBase {}
