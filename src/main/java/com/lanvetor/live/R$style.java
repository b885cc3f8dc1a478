package com.lanvetor.live;

/**
 * Holds style and theme IDs. The underscore in Theme_Lanvetor stands for a dot in the style
 * name.
 */
public final class R$style {
  public static int AndoBottomDialogAnimation = 2132017154;

  public static int SelectImagePhoto = 2132017560;

  public static int Theme_Lanvetor = 2132017876;

  public static int VoiceRoomTheme = 2132017996;

  public static int umcsdk_dialog_style = 2132018400;

  /**
   * The private constructor blocks instantiation.
   */
  private R$style() {
  }
}
