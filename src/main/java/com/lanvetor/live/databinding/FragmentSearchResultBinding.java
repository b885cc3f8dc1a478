/*
 * Gives typed access to the ViewPager2 and DslTabLayout inside the RelativeLayout root of
 * fragment_search_result. Construction goes from inflate to bind to the constructor. bind checks
 * both ids before anything is built, so no binding exists with a null field.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.lanvetor.live.R;

/**
 * Binding for R.layout.fragment_search_result. page comes from R.id.page and tabLayout from
 * R.id.tab, the same ids FragmentSearchHotBinding uses.
 */
public final class FragmentSearchResultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ViewPager2 page;

  @NonNull
  public final DslTabLayout tabLayout;

  public FragmentSearchResultBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager2 page,
      @NonNull DslTabLayout tabLayout) {
    this.rootView = rootView;
    this.page = page;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so the parent only supplies layout params. The explicit
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById looks among the children of rootView and their descendants; the root's
      // own id is not matched.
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

      // Casting to RelativeLayout ties this binding to that root type; any other root throws
      // ClassCastException.
      return new FragmentSearchResultBinding((RelativeLayout) rootView, page, tabLayout);
    }
    // Reached only when page or tab was null; id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
