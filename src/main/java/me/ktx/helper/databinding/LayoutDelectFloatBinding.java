/*
 * View binding with a RelativeLayout root. getRoot returns the public rootView field, which is
 * null until assigned.
 */
package me.ktx.helper.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutDelectFloatBinding implements ViewBinding {
  public RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
