/*
 * Binds the fragment_page_list layout, whose root is itself a PageRefreshLayout holding a
 * RecyclerView; inflate produces the tree, and bind checks for the list and returns a binding over
 * both.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.lanvetor.live.R;

public final class FragmentPageListBinding implements ViewBinding {
  @NonNull
  public final PageRefreshLayout rootView;

  @NonNull
  public final RecyclerView list;

  /**
   * Same object as rootView; bind takes it from the root rather than by a lookup.
   */
  @NonNull
  public final PageRefreshLayout refreshLayout;

  public FragmentPageListBinding(@NonNull PageRefreshLayout rootView, @NonNull RecyclerView list,
      @NonNull PageRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.list = list;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public PageRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_page_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageListBinding bind(@NonNull View rootView) {
    // Only the list is looked up, so R.id.list is the only ID the error below can name.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // findChildViewById never matches the root itself, so the refresh layout, being the root, is
      // taken by a cast instead of a search; a root of another type throws ClassCastException
      // here.
      PageRefreshLayout refreshLayout = (PageRefreshLayout) rootView;

      return new FragmentPageListBinding((PageRefreshLayout) rootView, list, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
