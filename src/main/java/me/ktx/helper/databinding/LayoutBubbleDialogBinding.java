/*
 * View binding with a LinearLayout root. getRoot returns the public rootView field, which is null
 * until assigned.
 */
package me.ktx.helper.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutBubbleDialogBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
