/*
 * Binds the fragment_coupons_list layout to typed fields. inflate builds the tree and hands its
 * root to bind, which finds six children by id in turn. If one is missing, bind throws a
 * NullPointerException naming the first id not found. The titleBar child is not kept as a raw view
 * but wrapped by ViewTitleBarBinding.bind, so callers reach its contents through that nested
 * binding. The root is cast to LinearLayout, and the constructor only stores what bind found.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.lanvetor.live.R;

import me.ktx.helper.widget.StatusBarView;

public final class FragmentCouponsListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under the id status_bar.
   */
  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final DslTabLayout tabLayout;

  /**
   * Nested binding made by ViewTitleBarBinding.bind from the view with id titleBar.
   */
  @NonNull
  public final ViewTitleBarBinding titleBar;

  /**
   * Found under id tv_tab_1; tabTwoText comes from tv_tab_2.
   */
  @NonNull
  public final TextView tabOneText;

  @NonNull
  public final TextView tabTwoText;

  /**
   * A ViewPager2, found under the id viewPager2.
   */
  @NonNull
  public final ViewPager2 viewPager;

  public FragmentCouponsListBinding(@NonNull LinearLayout rootView,
      @NonNull StatusBarView statusBar, @NonNull DslTabLayout tabLayout,
      @NonNull ViewTitleBarBinding titleBar, @NonNull TextView tabOneText,
      @NonNull TextView tabTwoText, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tabOneText = tabOneText;
    this.tabTwoText = tabTwoText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only provides layout params. The addView below does
    // the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_coupons_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.status_bar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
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
      // The nested bind runs right after the null check, before tv_tab_1 and the later ids are
      // searched.
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      id = R.id.tv_tab_1;
      TextView tabOneText = ViewBindings.findChildViewById(rootView, id);
      if (tabOneText == null) {
        break missingId;
      }

      id = R.id.tv_tab_2;
      TextView tabTwoText = ViewBindings.findChildViewById(rootView, id);
      if (tabTwoText == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentCouponsListBinding((LinearLayout) rootView, statusBar, tabLayout,
          binding_titleBar, tabOneText, tabTwoText, viewPager);
    }
    // id still holds the failed lookup, so a missing tv_tab_2 gives a message ending in
    // id/tv_tab_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
