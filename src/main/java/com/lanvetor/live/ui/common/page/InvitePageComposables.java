/*
 * Builds the two Compose lambdas for the invite page once, at class load: one wraps the invite
 * code hint and one wraps the GuildCard action. Each lambda gets its own fixed key, and both
 * getters return the shared static instances.
 */
package com.lanvetor.live.ui.common.page;

import androidx.annotation.NonNull;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class InvitePageComposables {
  public static final InvitePageComposables instance;

  @NonNull
  public static Function2 inviteCodeHint;

  @NonNull
  public static Function2 inviteAction;

  @NonNull
  public final Function2 getInviteCodeHint() {
    return inviteCodeHint;
  }

  @NonNull
  public final Function2 getInviteAction() {
    return inviteAction;
  }

  static {
    instance = new InvitePageComposables();
    inviteCodeHint = ComposableLambdaKt.composableLambdaInstance(32650872, false, InviteCodeHintLambda.instance);
    inviteAction = ComposableLambdaKt.composableLambdaInstance(-102818359, false, InviteActionLambda.instance);
  }
}
