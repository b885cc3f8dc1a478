/*
 * Exposes one mutable ConstraintLayout field as the binding root; getRoot returns whatever that
 * field currently holds.
 */
package com.lanvetor.live.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MessageOrderCardBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootLayout;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
