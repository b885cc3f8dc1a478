/*
 * Keeps a single SessionManager reference that is fixed at construction.
 */
package app.cast.session;

public class SessionListenerHolder
{
    public final SessionManager listener;

    public SessionListenerHolder(final SessionManager listener) {
        super();
        this.listener = listener;
    }
}
