/*
 * Binds the fragment_discount layout, whose root is a RelativeLayout. inflate builds the tree and
 * gives the root to bind. bind finds page, tabLayout, title_bar, titleBarLeft, titleRightText and
 * titleText in that order and throws a NullPointerException naming the first id it cannot find.
 * Unlike the bindings here that wrap title_bar in ViewTitleBarBinding, this one keeps title_bar as
 * a plain LinearLayout. titleBarLeft, titleRightText and titleText are bound as fields of their
 * own.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.lanvetor.live.R;

public final class FragmentDiscountBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * An androidx ViewPager, not ViewPager2, found under id page.
   */
  @NonNull
  public final ViewPager page;

  @NonNull
  public final DslTabLayout tabLayout;

  /**
   * Raw LinearLayout from id title_bar; no nested binding is built for it.
   */
  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final LinearLayout titleBarLeft;

  @NonNull
  public final TextView titleRightText;

  @NonNull
  public final TextView titleText;

  public FragmentDiscountBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager page,
      @NonNull DslTabLayout tabLayout, @NonNull LinearLayout titleBar,
      @NonNull LinearLayout titleBarLeft, @NonNull TextView titleRightText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.page = page;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.titleBarLeft = titleBarLeft;
    this.titleRightText = titleRightText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params. The addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is assigned before its search, so after a break it identifies the missing view. If
      // page and titleText were both absent, page would be reported.
      id = R.id.page;
      ViewPager page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleBarLeft;
      LinearLayout titleBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLeft == null) {
        break missingId;
      }

      id = R.id.titleRightText;
      TextView titleRightText = ViewBindings.findChildViewById(rootView, id);
      if (titleRightText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all six lookups succeed, and throws
      // ClassCastException for a root of another type.
      return new FragmentDiscountBinding((RelativeLayout) rootView, page, tabLayout, titleBar,
          titleBarLeft, titleRightText, titleText);
    }
    // A missing titleRightText gives a resource name ending in id/titleRightText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
