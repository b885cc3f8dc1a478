/*
 * Holds integer IDs of colour resources, one static field each, to pass to Android calls that
 * resolve a colour value by its ID.
 */
package me.ktx.helper;

public final class R$color {
    public static int badge_bg = 2131099693;
    public static int badge_text = 2131099694;
    public static int config_color_separator = 2131099815;
    public static int default_dot_color = 2131099816;
    public static int default_selected_dot_color = 2131099817;
    public static int default_shadow_color = 2131099818;
    public static int default_shadowback_color = 2131099819;
    public static int gradient_end_ff0077f5 = 2131099881;
    public static int gradient_start_ff00f6d0 = 2131099882;
    public static int helperColorBlack = 2131099883;
    public static int helperColorBlack80 = 2131099884;
    public static int helperColorBlackGray3 = 2131099885;
    public static int helperColorBlackGray6 = 2131099886;
    public static int helperColorWhite = 2131099887;

    /**
     * The private constructor keeps other classes from creating instances.
     */
    private R$color() {
    }
}
