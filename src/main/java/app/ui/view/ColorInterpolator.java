package app.ui.view;

import android.view.View;

/**
 * Blends two ARGB colours channel by channel and applies a colour to a view.
 */
public final class ColorInterpolator {

    private ColorInterpolator() {
    }

    /**
     * ratio 0 gives from, 1 gives to.
     */
    public static int blendColor(float ratio, int from, int to) {
        int a = blend(ratio, from >>> 24, to >>> 24);
        int r = blend(ratio, (from >> 16) & 0xff, (to >> 16) & 0xff);
        int g = blend(ratio, (from >> 8) & 0xff, (to >> 8) & 0xff);
        int b = blend(ratio, from & 0xff, to & 0xff);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    private static int blend(float ratio, int from, int to) {
        return from + (int) (ratio * (to - from));
    }

    public static void applyColor(View view, int color) {
        view.setBackgroundColor(color);
    }
}
