/*
 * Empty abstract class that declares nothing for its subclasses.
 */
package app.cast.session;

public abstract class SessionStubBase
{
}
