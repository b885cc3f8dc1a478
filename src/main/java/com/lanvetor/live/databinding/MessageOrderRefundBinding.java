/*
 * Wraps one mutable CardView field as the binding root; getRoot returns that field as it stands,
 * so it has to be assigned before use.
 */
package com.lanvetor.live.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MessageOrderRefundBinding implements ViewBinding {
  /**
   * 卡片View
   */
  @NonNull
  public androidx.cardview.widget.CardView cardView;

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return cardView;
  }

}
