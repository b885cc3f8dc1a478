/*
 * Empty abstract class with no fields or methods; it cannot be instantiated.
 */
package support.extra;

public abstract class RequestOptions {}
