/*
 * Subclass of SessionStubBase that only stores the given SessionHolder in holder.
 */
package app.cast.session;

public final class SessionRegistration
extends SessionStubBase {
  public final SessionHolder holder;
  public SessionRegistration(SessionHolder sessionHolder) {
    this.holder = sessionHolder;
  }
}
