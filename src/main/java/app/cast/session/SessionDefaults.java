/*
 * Holds a single eagerly created SessionDefaults instance in INSTANCE.
 */
package app.cast.session;

public final class SessionDefaults {
  public static final SessionDefaults INSTANCE;
  static {
    INSTANCE = new SessionDefaults();
  }
}
