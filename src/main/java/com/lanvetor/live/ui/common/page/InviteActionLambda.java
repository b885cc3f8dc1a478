/*
 * Compose content for the invite page action slot. It renders GuildCard with null for its first
 * two arguments, or skips when the masked flags equal 2 and the composer is skipping.
 */
package com.lanvetor.live.ui.common.page;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InviteActionLambda implements Function2 {
   public static final InviteActionLambda instance = new InviteActionLambda();

   public final void invoke(Composer composer, int changed) {
      if (((changed & 11) != 2 || !composer.getSkipping())) {
         GuildCardKt.GuildCard(null, null, composer, 0, 3);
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
