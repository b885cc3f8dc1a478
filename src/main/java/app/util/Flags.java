/*
 * Holds one shared instance and a mutable static switch, false by default.
 */
package app.util;

public final class Flags {

  public static final Flags INSTANCE;
  public static boolean enabled;

  static {
    INSTANCE = new Flags();
  }
}
