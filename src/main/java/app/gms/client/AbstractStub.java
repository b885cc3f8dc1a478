/*
 * Empty abstract base type with no members of its own.
 */
package app.gms.client;

public abstract class AbstractStub {}
