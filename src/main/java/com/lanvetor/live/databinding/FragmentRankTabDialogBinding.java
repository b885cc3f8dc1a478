/*
 * Binds the fragment_rank_tab_dialog layout, a LinearLayout root holding a tab strip and a
 * ViewPager. inflate builds the tree and passes it to bind, which requires both children and
 * otherwise throws a NullPointerException naming the first missing ID.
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

import com.angcyo.tablayout.DslTabLayout;
import com.lanvetor.live.R;

public final class FragmentRankTabDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager page;

  /**
   * Stored beside page; nothing in this class connects the two.
   */
  @NonNull
  public final DslTabLayout tab;

  public FragmentRankTabDialogBinding(@NonNull LinearLayout rootView, @NonNull ViewPager page,
      @NonNull DslTabLayout tab) {
    this.rootView = rootView;
    this.page = page;
    this.tab = tab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankTabDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created against parent without attaching, then added only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rank_tab_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankTabDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // page is checked first, so when both IDs are absent the error names page.
      id = R.id.page;
      ViewPager page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.tab;
      DslTabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      // The LinearLayout cast is reached only when both lookups succeed; a root of another type
      // throws ClassCastException here.
      return new FragmentRankTabDialogBinding((LinearLayout) rootView, page, tab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
