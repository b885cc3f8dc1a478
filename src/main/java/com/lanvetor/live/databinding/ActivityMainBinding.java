/*
 * Binds the main screen layout. inflate builds R.layout.activity_main, and bind casts the root to
 * RelativeLayout, looks up four required children by ID and hands them to the constructor. The
 * root is kept twice, as rootView and rootLayout, both the same object. A missing child ends bind
 * with a NullPointerException naming its ID resource.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.lanvetor.live.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Not looked up by ID; bind fills it with the root view cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView btnCoupons;

  @NonNull
  public final LinearLayout llTabMsg;

  @NonNull
  public final ViewPager2 page;

  @NonNull
  public final DslTabLayout tabLayout;

  public ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull ImageView btnCoupons,
      @NonNull LinearLayout llTabMsg, @NonNull ViewPager2 page, @NonNull DslTabLayout tabLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.btnCoupons = btnCoupons;
    this.llTabMsg = llTabMsg;
    this.page = page;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, and the root is added to parent before bind runs,
   * so it stays attached even if bind throws.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, before any ID is set, so a root of the wrong class throws
      // ClassCastException at once rather than the missing-view error.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.btnCoupons;
      ImageView btnCoupons = ViewBindings.findChildViewById(rootView, id);
      if (btnCoupons == null) {
        break missingId;
      }

      id = R.id.llTabMsg;
      LinearLayout llTabMsg = ViewBindings.findChildViewById(rootView, id);
      if (llTabMsg == null) {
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

      return new ActivityMainBinding((RelativeLayout) rootView, rootLayout, btnCoupons, llTabMsg,
          page, tabLayout);
    }
    // Reached only by a break; id names the first of btnCoupons, llTabMsg, page and tabLayout that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
