/*
 * Binds a FrameLayout-rooted layout with three button views, a DslTabLayout, a ViewPager2 and an
 * included title bar. inflate builds the views and hands the root to bind. bind looks up seven
 * children in order, wraps the title bar in ViewTitleBarBinding, and passes them all to the
 * constructor. Nothing here links the tab layout to the pager or sets an adapter; callers do that
 * after binding.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.lanvetor.live.R;

public final class FragementFootListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageView btnEdit;

  /**
   * btnNotEdit is a TextView while btnClear and btnEdit are ImageViews, so each variable's type in
   * bind must match its view's class.
   */
  @NonNull
  public final TextView btnNotEdit;

  /**
   * main is a child found by R.id.main, not the FrameLayout root.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ViewPager2 page;

  @NonNull
  public final DslTabLayout tab;

  @NonNull
  public final ViewTitleBarBinding titleBar;

  public FragementFootListBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClear,
      @NonNull ImageView btnEdit, @NonNull TextView btnNotEdit, @NonNull LinearLayout main,
      @NonNull ViewPager2 page, @NonNull DslTabLayout tab, @NonNull ViewTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnEdit = btnEdit;
    this.btnNotEdit = btnNotEdit;
    this.main = main;
    this.page = page;
    this.tab = tab;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragementFootListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only lends layout parameters; addView below attaches the
    // root when requested.
    View root = inflater.inflate(R.layout.fragement_foot_list, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragementFootListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.btnClear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      ImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnNotEdit;
      TextView btnNotEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnNotEdit == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      // The pager and the tab layout are only looked up and stored; neither is configured here.
      id = R.id.page;
      ViewPager2 page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.tab;
      DslTabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The included title bar is wrapped by its own binding, and only that binding reaches the
      // constructor.
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      // The argument order here matches both the constructor and the field declarations.
      return new FragementFootListBinding((FrameLayout) rootView, btnClear, btnEdit, btnNotEdit,
          main, page, tab, binding_titleBar);
    }
    // Example: if only page is missing, four lookups pass, id is R.id.page, and the message names
    // the page resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
