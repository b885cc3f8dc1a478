// Stand-in for AndroidPicker (com.github.gzuliyujiang, not served on Maven Central): the global
// dialog style and colours.
package com.github.gzuliyujiang.dialog;

public final class DialogConfig {
    private static int style;
    private static DialogColor dialogColor = new DialogColor();

    public static void setStyle(int s) { style = s; }
    public static int getStyle() { return style; }
    public static void setDialogColor(DialogColor color) { dialogColor = color != null ? color : new DialogColor(); }
    public static DialogColor getDialogColor() { return dialogColor; }
}
