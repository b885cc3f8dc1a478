/*
 * Lists the attribute IDs of the SelectImageView styleable in one array, plus the position of each
 * attribute in it, for reading a TypedArray by index. For example,
 * SelectImageView_csiv_my_max_photo is 4, which selects 2130969055.
 */
package com.lanvetor.live;

public final class R$styleable {
  public static int[] SelectImageView;

  public static int SelectImageView_csiv_my_columns_num = 0;

  public static int SelectImageView_csiv_my_is_crop = 1;

  public static int SelectImageView_csiv_my_is_photo = 2;

  public static int SelectImageView_csiv_my_is_video = 3;

  public static int SelectImageView_csiv_my_max_photo = 4;

  static {
    SelectImageView = new int[] { 2130969051, 2130969052, 2130969053, 2130969054, 2130969055 };
  }

  private R$styleable() {
  }
}
