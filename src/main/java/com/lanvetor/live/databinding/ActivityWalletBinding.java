/*
 * Holds the wallet screen's root layout and five required children, so callers reach them without
 * repeated id lookups. inflate builds the layout from its resource and hands the root to bind, and
 * bind can also be called on a root inflated elsewhere. bind checks each child in a fixed order
 * and throws on the first one absent. The included title bar gets its own binding. The fields are
 * final and set once through the private constructor.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.lanvetor.live.R;

/**
 * Binding for activity_wallet: title bar, the balance card pager with its tabs, and the tab content pager.
 */
public final class ActivityWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 contentPager;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final DslTabLayout tab;

  @NonNull
  public final ViewTitleBarBinding titleBar;

  @NonNull
  public final ViewPager titlePage;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private ActivityWalletBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 contentPager, @NonNull LinearLayout llTitle, @NonNull DslTabLayout tab, @NonNull ViewTitleBarBinding titleBar, @NonNull ViewPager titlePage) {
    this.rootView = rootView;
    this.contentPager = contentPager;
    this.llTitle = llTitle;
    this.tab = tab;
    this.titleBar = titleBar;
    this.titlePage = titlePage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the caller places the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attach false so it can still supply the root's layout params,
    // while attaching is left to the flag below.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the exception after the block names a missing one.
    int id;
    missingId: {
      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The included title bar view is wrapped in its own binding here, before tab is looked up.
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      id = R.id.tab;
      DslTabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.titlePage;
      ViewPager titlePage = ViewBindings.findChildViewById(rootView, id);
      if (titlePage == null) {
        break missingId;
      }

      id = R.id.contentPager;
      ViewPager2 contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      return new ActivityWalletBinding((LinearLayout) rootView, contentPager, llTitle, tab, binding_titleBar, titlePage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
