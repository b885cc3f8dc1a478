/*
 * Empty abstract class with no fields or methods; it cannot be instantiated.
 */
package ui.types;

public abstract class DecodeResultBase {}
