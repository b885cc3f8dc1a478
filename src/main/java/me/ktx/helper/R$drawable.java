/*
 * Holds integer IDs of drawable resources, one static field each. Code passes them to Android
 * calls that load a drawable or set a view background or image by resource ID.
 */
package me.ktx.helper;

public final class R$drawable {
    public static int bg_bubble_dialog = 2131230845;
    public static int bg_empty = 2131230849;
    public static int bg_error = 2131230850;
    public static int dialog_room_bg_gradient = 2131230969;
    public static int dot_background = 2131230977;
    public static int float_delect_oval_shape_top = 2131231061;
    public static int ic_bubble_loading = 2131231074;
    public static int ic_loading_rotate = 2131231124;
    public static int ico_dialogx_error = 2131231280;
    public static int ico_dialogx_success = 2131231281;
    public static int ico_dialogx_warning = 2131231282;
    public static int icon_close_float_room = 2131231283;
    public static int shape_common_dialg_bg_gradient = 2131231948;
    public static int shape_common_dialg_qd_bg_gradient = 2131231949;
    public static int shape_onekey_common_dialg_qd_bg_gradient = 2131231964;

    /**
     * The private constructor keeps other classes from creating instances.
     */
    private R$drawable() {
    }
}
