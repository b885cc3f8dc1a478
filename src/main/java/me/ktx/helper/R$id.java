/*
 * Holds integer view IDs, one static field each. Code passes them to Android lookups such as
 * findViewById, and the same values are also matched as enum-like choices for attributes.
 */
package me.ktx.helper;

public final class R$id {
    /**
     * IDs are compared by value, not by name, so Text (2131361840) and text (2131363672) are
     * separate IDs even though the names differ only in case.
     */
    public static int DateTime = 2131361800;
    public static int Full = 2131361805;
    public static int Half = 2131361810;
    public static int Number = 2131361817;
    public static int Phone = 2131361819;
    public static int Text = 2131361840;
    public static int bottom = 2131361978;
    public static int btnRetry = 2131362064;
    public static int dot = 2131362268;
    public static int imageView = 2131362519;
    public static int iv = 2131362596;
    public static int iv_loading = 2131362701;
    public static int layoutConstraintLayout = 2131362742;
    public static int layoutRoot = 2131362745;
    public static int left = 2131362754;
    public static int linearLayout = 2131362780;
    public static int llBtns = 2131362793;
    public static int loading = 2131362889;
    public static int none = 2131363071;
    public static int right = 2131363422;
    public static int rl_GGLayout = 2131363441;
    public static int spacer = 2131363572;
    public static int text = 2131363672;
    public static int top = 2131363735;
    public static int tvCancel = 2131363767;
    public static int tvContent = 2131363778;
    public static int tvSure = 2131363863;
    public static int tvTitle = 2131363883;
    public static int tv_content = 2131363927;
    public static int tv_title = 2131364054;

    /**
     * The private constructor keeps other classes from creating instances.
     */
    private R$id() {
    }
}
