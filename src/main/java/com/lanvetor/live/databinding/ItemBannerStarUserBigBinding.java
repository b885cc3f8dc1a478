/*
 * Serves a UIFrameLayout as the binding root; getRoot returns the public rootView field, which is
 * null until some caller assigns it.
 */
package com.lanvetor.live.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import me.ktx.helper.widget.alpha.UIFrameLayout;

public final class ItemBannerStarUserBigBinding implements ViewBinding {
  @NonNull
  public UIFrameLayout rootView;

  @Override
  @NonNull
  public UIFrameLayout getRoot() {
    return rootView;
  }
}
