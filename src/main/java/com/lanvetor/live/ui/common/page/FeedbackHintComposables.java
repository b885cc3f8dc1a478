/*
 * Wraps the feedback hint drawing in one Compose lambda with its own fixed key, created once when
 * the class loads and shared through the static field and its getter.
 */
package com.lanvetor.live.ui.common.page;

import androidx.annotation.NonNull;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class FeedbackHintComposables {
  public static final FeedbackHintComposables instance;

  @NonNull
  public static Function2 feedbackHint;

  @NonNull
  public final Function2 getFeedbackHint() {
    return feedbackHint;
  }

  static {
    instance = new FeedbackHintComposables();
    feedbackHint = ComposableLambdaKt.composableLambdaInstance(625274050, false, FeedbackHintLambda.instance);
  }
}
