/*
 * Empty abstract class with no fields or methods; it cannot be instantiated.
 */
package ui.base;

public abstract class LoaderBase {}
