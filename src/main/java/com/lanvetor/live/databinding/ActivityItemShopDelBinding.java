/*
 * Gives typed access to the activity_item_shop_del layout: a tab strip, a ViewPager2, an
 * explanation text and the title bar. inflate builds the view tree and hands the root to bind.
 * bind checks the children in order and throws a NullPointerException naming the first missing id.
 * It then casts the root to FrameLayout.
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

public final class ActivityItemShopDelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ViewPager2 page;

  @NonNull
  public final DslTabLayout tabLayout;

  /**
   * Holds a nested binding made by ViewTitleBarBinding.bind from the view under R.id.titleBar.
   */
  @NonNull
  public final ViewTitleBarBinding titleBar;

  @NonNull
  public final TextView tvExplain;

  public ActivityItemShopDelBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout main,
      @NonNull ViewPager2 page, @NonNull DslTabLayout tabLayout,
      @NonNull ViewTitleBarBinding titleBar, @NonNull TextView tvExplain) {
    this.rootView = rootView;
    this.main = main;
    this.page = page;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvExplain = tvExplain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemShopDelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemShopDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent because attach is false; when attachToParent
    // is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_item_shop_del, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemShopDelBinding bind(@NonNull View rootView) {
    // id always holds the id being searched for, so after a break it names the missing view. For
    // example, if page is found but tabLayout is not, the message names R.id.tabLayout, and the
    // title bar and tvExplain are never looked up.
    int id;
    missingId: {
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

      id = R.id.tabLayout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      id = R.id.tvExplain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      // The constructor runs only after all five lookups succeed; the cast throws
      // ClassCastException if the root is not a FrameLayout.
      return new ActivityItemShopDelBinding((FrameLayout) rootView, main, page, tabLayout,
          binding_titleBar, tvExplain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
