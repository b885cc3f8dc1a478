/*
 * Holds final, typed references to the views of the fragement_room_mangement layout: a tab strip,
 * a ViewPager2, a PageRefreshLayout, an add button, a LinearLayout named main and a nested
 * title-bar binding. inflate creates the tree and passes its root to bind. bind resolves each
 * child by ID in a fixed order and passes the results to the constructor, which stores them once.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.drake.brv.PageRefreshLayout;
import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UITextView;

public final class FragementRoomMangementBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final UITextView add;

  @NonNull
  public final LinearLayout main;

  /**
   * Here page is the ViewPager2 and pageLayout is the PageRefreshLayout, the reverse of the
   * withdraw binding, where page is the PageRefreshLayout.
   */
  @NonNull
  public final ViewPager2 page;

  @NonNull
  public final PageRefreshLayout pageLayout;

  @NonNull
  public final DslTabLayout tab;

  /**
   * A binding wrapping the included title bar view, so its children are reached through this
   * binding.
   */
  @NonNull
  public final ViewTitleBarBinding titleBar;

  public FragementRoomMangementBinding(@NonNull FrameLayout rootView, @NonNull UITextView add,
      @NonNull LinearLayout main, @NonNull ViewPager2 page,
      @NonNull PageRefreshLayout pageLayout, @NonNull DslTabLayout tab,
      @NonNull ViewTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.add = add;
    this.main = main;
    this.page = page;
    this.pageLayout = pageLayout;
    this.tab = tab;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragementRoomMangementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only provides layout params. The root is added by hand
    // only when attachToParent is true, where a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragement_room_mangement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragementRoomMangementBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the exception below.
    int id;
    missingId: {
      // Lookups run from add to title_bar. id is updated first, so a break leaves it holding the
      // first absent view's ID; for example, if tab is missing, the message names tab.
      id = R.id.add;
      UITextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.page;
      ViewPager2 page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.pageLayout;
      PageRefreshLayout pageLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageLayout == null) {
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
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      // The FrameLayout cast runs only after every lookup and the nested bind succeed, so a wrong
      // root type is reported last.
      return new FragementRoomMangementBinding((FrameLayout) rootView, add, main, page, pageLayout,
          tab, binding_titleBar);
    }
    // Only reached through a break. The int ID is turned into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
