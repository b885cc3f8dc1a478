/*
 * Gives typed access to the views of the fragment_home layout, whose root must be a
 * RelativeLayout. inflate creates the tree detached, attaches it only on request and delegates to
 * bind. bind finds each child by id in declaration order. It builds the binding only when all of
 * them are present, and otherwise throws with the name of the first missing id.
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
import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.lanvetor.live.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView brnRank;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ViewPager page;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final LinearLayout title;

  public FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView brnRank,
      @NonNull ImageView btnSearch, @NonNull ViewPager page, @NonNull DslTabLayout tabLayout,
      @NonNull LinearLayout title) {
    this.rootView = rootView;
    this.brnRank = brnRank;
    this.btnSearch = btnSearch;
    this.page = page;
    this.tabLayout = tabLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout parameters here; attaching waits for the flag, so
    // bind sees the same root either way.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in the written order, so the exception names the first absent id of brnRank,
      // btnSearch, page, tabLayout and title. For example, it names title when only title is
      // missing.
      id = R.id.brnRank;
      ImageView brnRank = ViewBindings.findChildViewById(rootView, id);
      if (brnRank == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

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

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast without a check, so a non-RelativeLayout root throws ClassCastException
      // only after all five lookups succeed.
      return new FragmentHomeBinding((RelativeLayout) rootView, brnRank, btnSearch, page, tabLayout,
          title);
    }
    // Reached only by breaking out of the labelled block, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
