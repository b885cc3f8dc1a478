/*
 * Composable lambda that shows the empty-state view with a retry callback, and skips recomposition
 * when that callback is unchanged.
 */
package app.effects;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ThirdSlot implements Function3 {
    public static final ThirdSlot instance = new ThirdSlot();

    public ThirdSlot() {
    }

    public final void render(Function0 onRetry, Composer composer, int changed) {
        // If the caller left the callback's bits unset, asks the composer whether the instance
        // changed, recording 4 if it did and 2 if not.
        if ((changed & 14) == 0) {
            changed |= composer.changedInstance(onRetry) ? 4 : 2;
        }
        if ((changed & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Only the callback's own change bits are passed on.
            StateViewsKt.showEmptyState(onRetry, composer, changed & 14, 0);
        }
    }

    @Override
    public Object invoke(Object onRetry, Object composer, Object changed) {
        render((Function0) onRetry, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
