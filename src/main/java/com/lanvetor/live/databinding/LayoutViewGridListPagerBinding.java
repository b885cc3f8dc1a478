/*
 * Exposes one mutable LinearLayout field as the binding root; getRoot returns whatever that field
 * currently holds.
 */
package com.lanvetor.live.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutViewGridListPagerBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootLayout;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
