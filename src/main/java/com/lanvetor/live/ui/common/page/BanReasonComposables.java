/*
 * Holds a single Compose lambda, built once when the class loads, that draws the mute reason hint.
 * The getter and the public static field return that same shared object.
 */
package com.lanvetor.live.ui.common.page;

import androidx.annotation.NonNull;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class BanReasonComposables {
  public static final BanReasonComposables instance;

  @NonNull
  public static Function2 banReasonHint;

  @NonNull
  public final Function2 getBanReasonHint() {
    return banReasonHint;
  }

  static {
    instance = new BanReasonComposables();
    banReasonHint = ComposableLambdaKt.composableLambdaInstance(-2142830643, false, BanReasonHintLambda.instance);
  }
}
