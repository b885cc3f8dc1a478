/*
 * Draws the system error state for a retry callback as the Function3 body wrapped by
 * ComposableFunctionSingletons.lambda10; invoke unboxes its three arguments and passes them to
 * render.
 */
package app.paging.lazy;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import app.effects.StateViewsKt;

public final class FunctionLambda10 implements Function3 {
    public static final FunctionLambda10 INSTANCE = new FunctionLambda10();

    public final void render(Function0<Unit> onRetry, Composer composer, int changed) {
        int dirty;
        // Record whether the callback instance changed unless the caller already did
        if ((changed & 14) == 0) {
            dirty = changed | (composer.changedInstance(onRetry) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // The group is skipped only when dirty & 91 equals 18 and the composer is skipping; for
        // example, changed 0 with an unchanged callback gives dirty 2, so the error state is
        // drawn.
        if ((dirty & 91) != 18 || !composer.getSkipping()) {
            StateViewsKt.showSystemErrorState(onRetry, composer, 14 & dirty, 0);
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
