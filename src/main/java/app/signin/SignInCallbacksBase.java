/*
 * Abstract class that extends SignInCallbacksStub without adding members, leaving it abstract for
 * subclasses.
 */
package app.signin;

public abstract class SignInCallbacksBase extends SignInCallbacksStub
{
}
