/*
 * Draws the empty message as the Function2 body wrapped by ComposableSingletons.lambda3, in the
 * same way as Lambda1 and Lambda8.
 */
package app.paging.lazy;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.effects.StateViewsKt;

public final class Lambda3 implements Function2 {
    public static final Lambda3 INSTANCE = new Lambda3();

    public final void render(Composer composer, int changed) {
        // Skip only when nothing changed and the composer allows skipping
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            // With changed 3, 3 & 11 is 3, not 2, so the message is redrawn even while the
            // composer is skipping.
            StateViewsKt.showEmptyMessage(null, composer, 0, 1);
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
