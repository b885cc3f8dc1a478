/*
 * Bare ViewBinding holding a public, assignable ConstraintLayout root; getRoot returns null until
 * something assigns it.
 */
package com.lanvetor.live.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RcExtensionInputPanelBinding implements ViewBinding {
  public ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
