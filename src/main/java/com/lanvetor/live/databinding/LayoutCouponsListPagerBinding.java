/*
 * Exposes one mutable RecyclerView field as the binding root; getRoot returns whatever that field
 * currently holds.
 */
package com.lanvetor.live.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutCouponsListPagerBinding implements ViewBinding {
  @NonNull
  public RecyclerView recyclerView;

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return recyclerView;
  }

}
