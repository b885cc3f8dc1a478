/*
 * Maps string resource names to int IDs for lookups such as getString. The fields are static and
 * non-final, and the private constructor blocks instances.
 */
package com.lanvetor.live;

public final class R$string {
  public static int app_name = 2131951678;

  public static int hello_blank_fragment = 2131951873;

  public static int leak_canary_test_class_name = 2131951888;

  public static int title_dashboard = 2131952769;

  public static int title_home = 2131952770;

  public static int title_notifications = 2131952771;

  public static int umcsdk_login_button_text = 2131952784;

  public static int umcsdk_login_title = 2131952785;

  private R$string() {
  }
}
