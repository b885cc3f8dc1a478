/*
 * Creates the Compose lambda for the feedback detail hint once, at class load. It exposes that
 * lambda through a static field and a getter, which both return the one instance.
 */
package com.lanvetor.live.ui.common.page;

import androidx.annotation.NonNull;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class FeedbackDetailComposables {
  public static final FeedbackDetailComposables instance;

  @NonNull
  public static Function2 feedbackDetail;

  @NonNull
  public final Function2 getFeedbackDetail() {
    return feedbackDetail;
  }

  static {
    instance = new FeedbackDetailComposables();
    feedbackDetail = ComposableLambdaKt.composableLambdaInstance(1591049664, false, FeedbackDetailLambda.instance);
  }
}
