/*
 * Bare ViewBinding with a public, assignable FrameLayout root; getRoot returns null until it is
 * set.
 */
package com.lanvetor.live.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewHomeImgBinding implements ViewBinding {
  public FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
