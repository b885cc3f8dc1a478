/*
 * Holds integer IDs of mipmap image resources, one static field each, for loading by ID.
 */
package me.ktx.helper;

public final class R$mipmap {
    public static int img_charm_list_bg = 2131755169;
    public static int img_companion_bear_3d = 2131755180;
    public static int img_dialog_beat = 2131755197;
    public static int img_gift_list_bg = 2131755205;
    public static int img_msg_bg_beat = 2131755238;
    public static int img_true_love_list_bg = 2131755469;
    public static int img_wealth_list_bg = 2131755508;

    /**
     * The private constructor keeps instances from being created.
     */
    private R$mipmap() {
    }
}
