/*
 * View binding with a NestedScrollView root. getRoot returns the public rootView field, which is
 * null until it is assigned.
 */
package me.ktx.helper.databinding;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class LayoutErrorBinding implements ViewBinding {
  public NestedScrollView rootView;

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }
}
