/*
 * View binding whose getRoot returns the public rootView field. That field stays null until it is
 * assigned.
 */
package com.lanvetor.live.databinding;

import androidx.viewbinding.ViewBinding;

import me.ktx.helper.widget.alpha.UIFrameLayout;

public final class ItemUserDetailHeadMp4Binding implements ViewBinding {
  public UIFrameLayout rootView;

  @Override
  public UIFrameLayout getRoot() {
    return rootView;
  }
}
