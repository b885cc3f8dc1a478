/*
 * Shows a centered loading view through a composable lambda that takes only the composer, and does
 * nothing when Compose allows it to skip.
 */
package app.effects;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FirstSlot implements Function2 {
    public static final FirstSlot instance = new FirstSlot();

    public FirstSlot() {
    }

    public final void render(Composer composer, int changed) {
        // A change mask of 2 under mask 11 means nothing changed, so the existing group is reused.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            StateViewsKt.showCenteredLoading(null, composer, 0, 1);
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
