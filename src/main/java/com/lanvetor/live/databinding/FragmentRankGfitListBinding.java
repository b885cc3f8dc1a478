/*
 * Binds the fragment_rank_gfit_list layout: a LinearLayout root with an image and text view under
 * the rule IDs, a tab strip, a ViewPager and a ComposeView. inflate builds the tree and passes it
 * to bind. bind checks five child IDs in order and constructs the binding only when all of them
 * exist; otherwise it throws a NullPointerException naming the first missing one.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.lanvetor.live.R;

public final class FragmentRankGfitListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivRankRule;

  @NonNull
  public final ViewPager page;

  @NonNull
  public final DslTabLayout tab;

  /**
   * Compose host view; this class sets no content on it and only holds the reference.
   */
  @NonNull
  public final ComposeView top3;

  @NonNull
  public final TextView tvRankRule;

  public FragmentRankGfitListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRankRule, @NonNull ViewPager page, @NonNull DslTabLayout tab,
      @NonNull ComposeView top3, @NonNull TextView tvRankRule) {
    this.rootView = rootView;
    this.ivRankRule = ivRankRule;
    this.page = page;
    this.tab = tab;
    this.top3 = top3;
    this.tvRankRule = tvRankRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankGfitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rank_gfit_list, parent, false);
    // addView runs only when asked, and then parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankGfitListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivRankRule;
      ImageView ivRankRule = ViewBindings.findChildViewById(rootView, id);
      if (ivRankRule == null) {
        break missingId;
      }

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

      id = R.id.top3;
      // If the view under R.id.top3 is not a ComposeView, the generic result's assignment throws
      // ClassCastException before the null check is reached.
      ComposeView top3 = ViewBindings.findChildViewById(rootView, id);
      if (top3 == null) {
        break missingId;
      }

      id = R.id.tvRankRule;
      TextView tvRankRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRankRule == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups pass.
      return new FragmentRankGfitListBinding((LinearLayout) rootView, ivRankRule, page, tab, top3,
          tvRankRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
