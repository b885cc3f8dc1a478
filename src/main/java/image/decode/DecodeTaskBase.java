/*
 * Empty abstract class with no fields or methods; it cannot be instantiated.
 */
package image.decode;

public abstract class DecodeTaskBase {}
