/*
 * Draws the loading view as the Function2 body wrapped by ComposableSingletons.lambda2; invoke
 * unboxes the composer and flag word and calls render.
 */
package app.paging.lazy;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.effects.StateViewsKt;

public final class Lambda2 implements Function2 {
    public static final Lambda2 INSTANCE = new Lambda2();

    public final void render(Composer composer, int changed) {
        // Skip only when nothing changed and the composer allows skipping
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            // With changed 2, 2 & 11 equals 2, so this call runs only if the composer is not
            // skipping.
            StateViewsKt.showLoading(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        render((Composer) arg0, ((Number) arg1).intValue());
        return Unit.INSTANCE;
    }
}
