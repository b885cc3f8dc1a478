/*
 * Exposes one mutable ImageView field as the binding root; getRoot returns whatever that field
 * currently holds.
 */
package com.lanvetor.live.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MessageChatImageBinding implements ViewBinding {
  @NonNull
  public ImageView imageView;

  @Override
  @NonNull
  public ImageView getRoot() {
    return imageView;
  }
}
