/*
 * Compose content for the mute reason input hint. It draws a fixed text asking for a reason of at
 * most 30 characters, at 18sp in a fixed color.
 */
package com.lanvetor.live.ui.common.page;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.text.TextComposablesKt;

public final class BanReasonHintLambda implements Function2 {
   public static final BanReasonHintLambda instance = new BanReasonHintLambda();

   public final void invoke(Composer composer, int changed) {
      // Skips drawing only when the change flags masked by 11 equal 2 and the composer reports
      // that skipping is allowed; in every other case it draws.
      if (((changed & 11) != 2 || !composer.getSkipping())) {
         TextComposablesKt.PlainText("请输入禁言原因，最多30字", null, ColorKt.Color(4292598747L), TextUnitKt.getSp(18), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
      } else {
         composer.skipToGroupEnd();
      }
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
