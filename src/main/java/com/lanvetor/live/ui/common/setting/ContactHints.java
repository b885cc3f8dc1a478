/*
 * Defines two ready-made composable hint labels, a problem-description prompt and a contact-field
 * prompt, each drawn as 12sp PlainText in its own fixed colour. Both are created once as static
 * lambdas and exposed through getters on the INSTANCE singleton, so every caller passes the same
 * lambda object into whatever input slot shows them.
 */
package com.lanvetor.live.ui.common.setting;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.TextUnitKt;

import app.ui.text.TextComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContactHints {
    public static final ContactHints INSTANCE = new ContactHints();

    public static Function2 descriptionHint = ComposableLambdaKt.composableLambdaInstance(1489115023, false, new Function2() {
        public final void invoke(Composer $composer, int $changed) {
            // This is the Compose skip test. The body redraws unless the masked changed bits equal
            // 2, meaning the inputs are unchanged, and the composer is also in skipping mode.
            if (($changed & 11) != 2 || !$composer.getSkipping()) {
                TextComposablesKt.PlainText("问题描述的越详细，有助于我们更快的解决问题", null, ColorKt.Color(4292598747L), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3462, 0, 131058);
            } else {
                // Nothing changed, so the composer keeps the text it emitted earlier.
                $composer.skipToGroupEnd();
            }
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            // This generic bridge for Function2 unboxes the change flags for the typed overload
            // and returns Unit.
            invoke((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }
    });

    public static Function2 contactHint = ComposableLambdaKt.composableLambdaInstance(-349326393, false, new Function2() {
        public final void invoke(Composer $composer, int $changed) {
            if (($changed & 11) != 2 || !$composer.getSkipping()) {
                TextComposablesKt.PlainText("手机号/邮箱/QQ号", null, ColorKt.Color(4288256409L), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3462, 0, 131058);
            } else {
                $composer.skipToGroupEnd();
            }
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            invoke((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }
    });

    public final Function2 getDescriptionHint() {
        return descriptionHint;
    }

    public final Function2 getContactHint() {
        return contactHint;
    }
}
