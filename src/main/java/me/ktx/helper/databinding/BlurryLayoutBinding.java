/*
 * View binding with a FrameLayout root. getRoot returns the public rootView field, which is null
 * until assigned.
 */
package me.ktx.helper.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class BlurryLayoutBinding implements ViewBinding {
  public FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
