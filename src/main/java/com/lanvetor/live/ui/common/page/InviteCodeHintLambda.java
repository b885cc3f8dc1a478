/*
 * Compose content that draws a fixed hint asking for an invite code, at 14sp in the same fixed
 * color the other hint lambdas use.
 */
package com.lanvetor.live.ui.common.page;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.text.TextComposablesKt;

public final class InviteCodeHintLambda implements Function2 {
   public static final InviteCodeHintLambda instance = new InviteCodeHintLambda();

   public final void invoke(Composer composer, int changed) {
      // Draws unless the change flags masked by 11 equal 2 and the composer allows skipping; in
      // that case the group is skipped.
      if (((changed & 11) != 2 || !composer.getSkipping())) {
         TextComposablesKt.PlainText("请输入邀请码", null, ColorKt.Color(4292598747L), TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
      } else {
         composer.skipToGroupEnd();
      }
   }

   /**
    * Unboxes the flags from the generic Function2 call, runs the typed invoke and returns Unit.
    */
   @Override
   public Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
