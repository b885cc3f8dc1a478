/*
 * Tints the Material 3 theme surface color for a given elevation and returns any other color
 * unchanged.
 */
package me.ktx.helper.components.pullrefresh;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;

public abstract class  SurfaceColors {

    public static final long resolveSurfaceColor(long color, float elevation, Composer composer, int changed) {
        // Opens a composition group that endReplaceGroup closes before the single return, which
        // keeps the two calls paired.
        composer.startReplaceGroup(-2110298510);
        long result = color;
        if (Color.equals_impl0(color, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getSurface_0d7_KjU())) {
            result = ColorSchemeKt.surfaceColorAtElevation_3ABfNKs(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable), elevation);
        }
        composer.endReplaceGroup();
        return result;
    }

}
