/*
 * Holds the single menu resource ID, bottom_nav_menu, behind a private constructor.
 */
package com.lanvetor.live;

public final class R$menu {
  public static int bottom_nav_menu = 2131689472;

  private R$menu() {
  }
}
