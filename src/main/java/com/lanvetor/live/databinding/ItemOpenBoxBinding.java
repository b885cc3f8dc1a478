/*
 * Exposes a FrameLayout as a view-binding root. getRoot returns the public field as it was
 * assigned, even if that is null.
 */
package com.lanvetor.live.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemOpenBoxBinding implements ViewBinding {
  public FrameLayout root;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

}
