/*
 * View binding for a layout made of a single RecyclerView: inflate builds it and bind wraps the
 * root, which serves as both rootView and listRecyclerView.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvetor.live.R;

public final class LayoutViewListPagerBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView listRecyclerView;

  public LayoutViewListPagerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView listRecyclerView) {
    this.rootView = rootView;
    this.listRecyclerView = listRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewListPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the RecyclerView itself; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_view_list_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewListPagerBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException naming rootView; a root that is not a RecyclerView
    // fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView listRecyclerView = (RecyclerView) rootView;

    return new LayoutViewListPagerBinding((RecyclerView) rootView, listRecyclerView);
  }
}
