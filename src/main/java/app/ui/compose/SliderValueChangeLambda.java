/*
 * Wraps a value state, min and max bounds, a progress state and a value range, and on each
 * invocation passes them with the incoming Float to SliderContentValueChange.handleValueChange,
 * returning its result.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;

public final class SliderValueChangeLambda implements Function1 {
    public final MutableState valueState;

    public final float minValue;

    public final float maxValue;

    public final State progressState;

    public final ClosedFloatingPointRange valueRange;

    public SliderValueChangeLambda(MutableState valueState, float minValue, float maxValue, State progressState, ClosedFloatingPointRange valueRange) {
        this.valueState = valueState;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.progressState = progressState;
        this.valueRange = valueRange;
    }

    @Override
    public final Object invoke(Object p1) {
        // p1 must be a Float; any other type fails the cast with ClassCastException.
        return SliderContentValueChange.handleValueChange(valueState, minValue, maxValue, progressState, valueRange, (Float) p1);
    }
}
