/*
 * Logging singleton whose info, error, warn and debug methods all have empty bodies, so calls have
 * no effect.
 */
package render.util;

public final class Logger2 {
  public static final Logger2 instance = new Logger2();

  public final void info(String tag, String msg) {
  }

  public final void error(String tag, String msg, Throwable tr) {
  }

  public final void warn(String tag, String msg) {
  }

  public final void debug(String tag, String msg) {
  }
}
