/*
 * Supplies one cached composable lambda that renders the auto-greeting input prompt as 12sp
 * PlainText, reached through getGreetingHint on the INSTANCE singleton.
 */
package com.lanvetor.live.ui.common.setting;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.TextUnitKt;

import app.ui.text.TextComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GreetingHints {
    public static final GreetingHints INSTANCE = new GreetingHints();

    public static Function2 greetingHint = ComposableLambdaKt.composableLambdaInstance(625380989, false, new Function2() {
        public final void invoke(Composer $composer, int $changed) {
            // Redraws unless the changed flags say the inputs are unchanged and the composer is
            // skipping. In that case skipToGroupEnd keeps the earlier text.
            if (($changed & 11) != 2 || !$composer.getSkipping()) {
                TextComposablesKt.PlainText("请输入自动打招呼内容", null, ColorKt.Color(4292598747L), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3462, 0, 131058);
            } else {
                $composer.skipToGroupEnd();
            }
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            // Casts the boxed arguments for the typed overload and returns Unit to satisfy
            // Function2.
            invoke((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }
    });

    public final Function2 getGreetingHint() {
        return greetingHint;
    }
}
