// Stand-in for AndroidPicker (com.github.gzuliyujiang, not served on Maven Central): the colours
// of a picker dialog's buttons.
package com.github.gzuliyujiang.dialog;

/**
 * Holds four dialog button colours, preset to fixed ARGB values, with chainable setters and plain
 * getters.
 */
public class DialogColor {
    private int okEllipseColor = 0xFF0081FF;
    private int cancelEllipseColor = 0xFFF4F4F4;
    private int okTextColor = 0xFFFFFFFF;
    private int cancelTextColor = 0xFF666666;

    public DialogColor okEllipseColor(int color) { okEllipseColor = color; return this; }
    public int okEllipseColor() { return okEllipseColor; }
    public DialogColor cancelEllipseColor(int color) { cancelEllipseColor = color; return this; }
    public int cancelEllipseColor() { return cancelEllipseColor; }
    public DialogColor okTextColor(int color) { okTextColor = color; return this; }
    public int okTextColor() { return okTextColor; }
    public DialogColor cancelTextColor(int color) { cancelTextColor = color; return this; }
    public int cancelTextColor() { return cancelTextColor; }
}
