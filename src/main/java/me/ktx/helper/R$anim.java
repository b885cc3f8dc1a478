/*
 * Holds integer IDs of animation resources, one static field each, to pass to Android calls that
 * load or apply an animation by ID.
 */
package me.ktx.helper;

public final class R$anim {
    public static int activity_alpha_in = 2130771980;
    public static int activity_alpha_out = 2130771981;
    public static int anim_ando_dialog_bottom_in = 2130771982;
    public static int anim_ando_dialog_bottom_out = 2130771983;
    public static int move_left_in_activity = 2130772015;
    public static int move_left_out_activity = 2130772016;
    public static int move_right_in_activity = 2130772017;
    public static int move_right_out_activity = 2130772018;

    /**
     * The private constructor keeps other classes from creating instances.
     */
    private R$anim() {
    }
}
