/*
 * Compose content that draws the feedback hint text, asking for a detailed description of the
 * problem with thanks, at 12sp in a fixed color.
 */
package com.lanvetor.live.ui.common.page;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.text.TextComposablesKt;

public final class FeedbackHintLambda implements Function2 {
   public static final FeedbackHintLambda instance = new FeedbackHintLambda();

   public final void invoke(Composer composer, int changed) {
      // Skips to the group end only when the change flags masked by 11 equal 2 and the composer
      // allows skipping.
      if (((changed & 11) != 2 || !composer.getSkipping())) {
         TextComposablesKt.PlainText("请详细描述您的问题，感谢您的反馈", null, ColorKt.Color(4292598747L), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
      } else {
         composer.skipToGroupEnd();
      }
   }

   /**
    * Bridge for callers holding a plain Function2: it unboxes the flags, runs the typed invoke and
    * returns Unit.
    */
   @Override
   public Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
