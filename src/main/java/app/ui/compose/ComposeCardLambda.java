/*
 * Captures a modifier, elevation, interaction source, item list, enabled flag, four colors, border
 * width, style and size in final fields. When invoked with a Composer and an Integer, it forwards
 * all twelve stored values unchanged, followed by those two arguments, to
 * ComposeCardContent.Content and returns its result. Because the fields never change, repeated
 * invocations pass identical values.
 */
package app.ui.compose;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ComposeCardLambda implements Function2 {
    public final Modifier modifier;

    public final float elevation;

    public final MutableInteractionSource interactionSource;

    public final List items;

    public final boolean enabled;

    public final long backgroundColor;

    public final long contentColor;

    public final long borderColor;

    public final long disabledColor;

    public final float borderWidth;

    public final int style;

    public final int size;

    /**
     * Stores each argument as given; the list reference itself is kept rather than copied.
     */
    public ComposeCardLambda(Modifier modifier, float elevation, MutableInteractionSource interactionSource, List items, boolean enabled, long backgroundColor, long contentColor, long borderColor, long disabledColor, float borderWidth, int style, int size) {
        this.modifier = modifier;
        this.elevation = elevation;
        this.interactionSource = interactionSource;
        this.items = items;
        this.enabled = enabled;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.disabledColor = disabledColor;
        this.borderWidth = borderWidth;
        this.style = style;
        this.size = size;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The casts throw ClassCastException unless the first argument is a Composer and the
        // second an Integer.
        return ComposeCardContent.Content(modifier, elevation, interactionSource, items, enabled, backgroundColor, contentColor, borderColor, disabledColor, borderWidth, style, size, (Composer) p1, (Integer) p2);
    }
}
