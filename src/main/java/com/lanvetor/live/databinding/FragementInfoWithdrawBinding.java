/*
 * Holds final, typed references to the views of the fragement_info_withdraw layout: a root
 * LinearLayout, a RecyclerView, a PageRefreshLayout and a nested title-bar binding. inflate builds
 * the view tree and passes its root to bind. bind looks up each required child by ID and hands the
 * results to the constructor. bind can also be called on its own with a view already inflated from
 * this layout.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.lanvetor.live.R;

public final class FragementInfoWithdrawBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  /**
   * This is the same object as rootView, because bind fills it by casting the root itself rather
   * than by looking up an ID.
   */
  @NonNull
  public final LinearLayout pageLayout;

  @NonNull
  public final PageRefreshLayout page;

  /**
   * Holds the binding built from the included title bar view, not the view itself, so the title
   * bar's children are reached through it.
   */
  @NonNull
  public final ViewTitleBarBinding titleBar;

  public FragementInfoWithdrawBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull LinearLayout pageLayout, @NonNull PageRefreshLayout page,
      @NonNull ViewTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.list = list;
    this.pageLayout = pageLayout;
    this.page = page;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragementInfoWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so parent only supplies layout params and
    // the root is not added twice. When attachToParent is true the root is added by hand, and a
    // null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragement_info_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragementInfoWithdrawBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the exception below.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the first view that was not
      // found. For example, if page is missing, the message names page rather than title_bar.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, before the page and title_bar
      // lookups run.
      LinearLayout pageLayout = (LinearLayout) rootView;

      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      return new FragementInfoWithdrawBinding((LinearLayout) rootView, list, pageLayout, page,
          binding_titleBar);
    }
    // getResourceName turns the int ID into its full resource name so the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
