/*
 * Draws the empty state for a retry callback as the Function3 body wrapped by
 * ComposableFunctionSingletons.lambda11; invoke unboxes its three arguments and passes them to
 * render.
 */
package app.paging.lazy;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import app.effects.StateViewsKt;

public final class FunctionLambda11 implements Function3 {
    public static final FunctionLambda11 INSTANCE = new FunctionLambda11();

    public final void render(Function0<Unit> onRetry, Composer composer, int changed) {
        int dirty;
        // Record whether the callback instance changed unless the caller already did
        if ((changed & 14) == 0) {
            dirty = changed | (composer.changedInstance(onRetry) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // For example, changed 16 with an unchanged callback gives dirty 16 | 2 = 18, and 18 & 91
        // is 18, so a skipping composer skips the group; only dirty & 14 is forwarded.
        if ((dirty & 91) != 18 || !composer.getSkipping()) {
            StateViewsKt.showEmptyState(onRetry, composer, 14 & dirty, 0);
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object arg0, Object arg1, Object arg2) {
        render((Function0) arg0, (Composer) arg1, ((Number) arg2).intValue());
        return Unit.INSTANCE;
    }
}
