/*
 * Draws the load error view for a retry callback as the Function3 body wrapped by
 * ComposableSingletons.lambda6, in the same way as Lambda4 and Lambda9.
 */
package app.paging.lazy;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import app.effects.StateViewsKt;

public final class Lambda6 implements Function3 {
    public static final Lambda6 INSTANCE = new Lambda6();

    public final void render(Function0<Unit> it, Composer composer, int changed) {
        int dirty;
        // Record whether the callback instance changed unless the caller already did
        if ((changed & 14) == 0) {
            dirty = changed | (composer.changedInstance(it) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // For example, changed 16 with an unchanged callback gives dirty 18, and 18 & 91 is 18, so
        // a skipping composer skips the group.
        if ((dirty & 91) != 18 || !composer.getSkipping()) {
            StateViewsKt.showLoadError(it, null, composer, 14 & dirty, 2);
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
