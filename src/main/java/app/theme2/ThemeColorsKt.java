package app.theme2;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

public abstract class ThemeColorsKt {
    /**
     * ColorKt.Color(int) packs the ARGB int into Compose's long colour encoding.
     */
    public static final long themeColor = ColorKt.Color(1508238821);

    public static final long whiteColor = Color.Companion.getWhite_0d7_KjU();

    public static final long getThemeColor() {
        return themeColor;
    }

    public static final long getWhiteColor() {
        return whiteColor;
    }
}
