/*
 * Wraps an inflated fragment_room_bg view tree and exposes its required views as final fields.
 * inflate builds the tree from R.layout.fragment_room_bg and hands it to bind. bind looks up
 * eleven views by id, wraps the title bar view in its own binding, and then calls the constructor.
 * getRoot returns the FrameLayout root. The fields are set once and never reassigned, so a binding
 * stays tied to the one tree it was built from.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.lanvetor.live.R;

/**
 * Binding for a FrameLayout-rooted screen that holds a ViewPager2, a DslTabLayout, seven TextView
 * tab items and an included title bar.
 */
public final class FragmentRoomBgBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ViewPager2 page;

  /**
   * Found under R.id.tab, not R.id.tabLayout.
   */
  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final TextView tabItem1;

  @NonNull
  public final TextView tabItem2;

  @NonNull
  public final TextView tabItem3;

  @NonNull
  public final TextView tabItem4;

  @NonNull
  public final TextView tabItem5;

  @NonNull
  public final TextView tabItem6;

  @NonNull
  public final TextView tabItem7;

  /**
   * A nested binding rather than a View, built by ViewTitleBarBinding.bind from the view with id
   * R.id.titleBar.
   */
  @NonNull
  public final ViewTitleBarBinding titleBar;

  public FragmentRoomBgBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout main,
      @NonNull ViewPager2 page, @NonNull DslTabLayout tabLayout, @NonNull TextView tabItem1,
      @NonNull TextView tabItem2, @NonNull TextView tabItem3, @NonNull TextView tabItem4,
      @NonNull TextView tabItem5, @NonNull TextView tabItem6, @NonNull TextView tabItem7,
      @NonNull ViewTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.main = main;
    this.page = page;
    this.tabLayout = tabLayout;
    this.tabItem1 = tabItem1;
    this.tabItem2 = tabItem2;
    this.tabItem3 = tabItem3;
    this.tabItem4 = tabItem4;
    this.tabItem5 = tabItem5;
    this.tabItem6 = tabItem6;
    this.tabItem7 = tabItem7;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // without adding the view, and attaching happens on the next line if asked for. With
    // attachToParent true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_room_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomBgBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, so after a break it names the view that
    // was missing. The lookups run in a fixed order, so when several views are missing only the
    // first one in that order is reported.
    int id;
    missingId: {
      id = R.id.main;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself. A null result means the id is absent below the root. A view with that
      // id but another type fails here with ClassCastException instead of returning null.
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.page;
      ViewPager2 page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.tab;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabItem1;
      TextView tabItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tabItem1 == null) {
        break missingId;
      }

      id = R.id.tabItem2;
      TextView tabItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tabItem2 == null) {
        break missingId;
      }

      id = R.id.tabItem3;
      TextView tabItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tabItem3 == null) {
        break missingId;
      }

      id = R.id.tabItem4;
      TextView tabItem4 = ViewBindings.findChildViewById(rootView, id);
      if (tabItem4 == null) {
        break missingId;
      }

      id = R.id.tabItem5;
      TextView tabItem5 = ViewBindings.findChildViewById(rootView, id);
      if (tabItem5 == null) {
        break missingId;
      }

      id = R.id.tabItem6;
      TextView tabItem6 = ViewBindings.findChildViewById(rootView, id);
      if (tabItem6 == null) {
        break missingId;
      }

      id = R.id.tabItem7;
      TextView tabItem7 = ViewBindings.findChildViewById(rootView, id);
      if (tabItem7 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Only the presence of the title bar view is checked here; the view is then handed to
      // ViewTitleBarBinding.bind.
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException even after every lookup succeeded.
      return new FragmentRoomBgBinding((FrameLayout) rootView, main, page, tabLayout,
          tabItem1, tabItem2, tabItem3, tabItem4, tabItem5, tabItem6, tabItem7, binding_titleBar);
    }
    // Reached only through a break. getResourceName turns the last tried id into its full resource
    // name, so a missing R.id.tab gives a message ending in id/tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
