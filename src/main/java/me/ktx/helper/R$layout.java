/*
 * Holds integer IDs of layout resources, one static field each, to pass to Android inflation or
 * setContentView calls that build a view tree from a layout ID.
 */
package me.ktx.helper;

public final class R$layout {
    public static int blurry_layout = 2131558468;
    public static int dialog_common_tip = 2131558501;
    public static int dot_layout = 2131558573;
    public static int layout_bubble_dialog = 2131558723;
    public static int layout_delect_float = 2131558726;
    public static int layout_empty = 2131558727;
    public static int layout_error = 2131558728;
    public static int layout_loading = 2131558730;
    public static int pop_permission_tip = 2131558835;
    public static int toast_bg = 2131559014;
    public static int toast_error = 2131559015;
    public static int toast_success = 2131559016;
    public static int toast_warn = 2131559017;

    /**
     * The private constructor keeps other classes from creating instances.
     */
    private R$layout() {
    }
}
