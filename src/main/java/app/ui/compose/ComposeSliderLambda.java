/*
 * Captures fifteen values in final fields: a fraction, value-change and change-finished callbacks,
 * a modifier, an enabled flag, a value range, a step count, an interaction source, an active
 * color, a reverse flag, thumb and track functions, and three int flag values. When invoked it
 * forwards them unchanged, followed by the Composer and Integer arguments, to
 * SliderContent.Content and returns its result. Because nothing is reassigned, each invocation
 * passes the same captured values.
 */
package app.ui.compose;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function7;
import kotlin.ranges.ClosedFloatingPointRange;

public final class ComposeSliderLambda implements Function2 {
    public final float fraction;

    public final Function1 onValueChange;

    public final Modifier modifier;

    public final boolean enabled;

    public final ClosedFloatingPointRange valueRange;

    public final int steps;

    public final Function0 onValueChangeFinished;

    public final MutableInteractionSource interactionSource;

    public final long activeColor;

    public final boolean reverse;

    public final Function7 thumb;

    public final Function7 track;

    public final int flags;

    public final int changedFlags;

    public final int changedDefaultFlags;

    /**
     * The field order mirrors the argument order passed on to SliderContent.Content, so swapping
     * two same-typed parameters, such as the three int flags, would go unnoticed by the compiler.
     */
    public ComposeSliderLambda(float fraction, Function1 onValueChange, Modifier modifier, boolean enabled, ClosedFloatingPointRange valueRange, int steps, Function0 onValueChangeFinished, MutableInteractionSource interactionSource, long activeColor, boolean reverse, Function7 thumb, Function7 track, int flags, int changedFlags, int changedDefaultFlags) {
        this.fraction = fraction;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.valueRange = valueRange;
        this.steps = steps;
        this.onValueChangeFinished = onValueChangeFinished;
        this.interactionSource = interactionSource;
        this.activeColor = activeColor;
        this.reverse = reverse;
        this.thumb = thumb;
        this.track = track;
        this.flags = flags;
        this.changedFlags = changedFlags;
        this.changedDefaultFlags = changedDefaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The casts throw ClassCastException unless p1 is a Composer and p2 an Integer.
        return SliderContent.Content(fraction, onValueChange, modifier, enabled, valueRange, steps, onValueChangeFinished, interactionSource, activeColor, reverse, thumb, track, flags, changedFlags, changedDefaultFlags, (Composer) p1, (Integer) p2);
    }
}
