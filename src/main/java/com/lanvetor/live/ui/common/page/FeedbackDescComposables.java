/*
 * Holds one Compose lambda, created once in the static initializer, that draws the feedback
 * description hint. The static field and its getter give callers the same instance.
 */
package com.lanvetor.live.ui.common.page;

import androidx.annotation.NonNull;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class FeedbackDescComposables {
  public static final FeedbackDescComposables instance;

  @NonNull
  public static Function2 feedbackDesc;

  @NonNull
  public final Function2 getFeedbackDesc() {
    return feedbackDesc;
  }

  static {
    instance = new FeedbackDescComposables();
    feedbackDesc = ComposableLambdaKt.composableLambdaInstance(-57797506, false, FeedbackDescLambda.instance);
  }
}
