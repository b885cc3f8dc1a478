/*
 * Empty abstract class with no fields or methods; it cannot be instantiated.
 */
package graphics.misc;

public abstract class MiscBase {}
