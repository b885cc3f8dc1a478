package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UIImageView;

/**
 * Holds typed references to every id-bearing view in fragment_rank_wealth_list, resolved once in
 * bind so callers never search the tree again. The three podium slots share one shape: slot N has
 * an image, a char image, a wealth image, a container and a name text.
 */
public final class FragmentRankWealthListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UIImageView rankTop1Image;

  @NonNull
  public final ImageView rankTop1Char;

  @NonNull
  public final ImageView rankTop1Wealth;

  @NonNull
  public final UIImageView rankTop2Image;

  @NonNull
  public final ImageView rankTop2Char;

  @NonNull
  public final ImageView rankTop2Wealth;

  @NonNull
  public final UIImageView rankTop3Image;

  @NonNull
  public final ImageView rankTop3Char;

  @NonNull
  public final ImageView rankTop3Wealth;

  @NonNull
  public final ImageView ivRankRule;

  @NonNull
  public final LinearLayout llRankTop1;

  @NonNull
  public final LinearLayout llRankTop2;

  @NonNull
  public final LinearLayout llRankTop3;

  @NonNull
  public final ViewPager page;

  @NonNull
  public final DslTabLayout tab;

  @NonNull
  public final TextView tvRankRule;

  @NonNull
  public final TextView tvRankTop1Name;

  @NonNull
  public final TextView tvRankTop2Name;

  @NonNull
  public final TextView tvRankTop3Name;

  public FragmentRankWealthListBinding(@NonNull LinearLayout rootView,
      @NonNull UIImageView rankTop1Image, @NonNull ImageView rankTop1Char,
      @NonNull ImageView rankTop1Wealth, @NonNull UIImageView rankTop2Image,
      @NonNull ImageView rankTop2Char, @NonNull ImageView rankTop2Wealth,
      @NonNull UIImageView rankTop3Image, @NonNull ImageView rankTop3Char,
      @NonNull ImageView rankTop3Wealth, @NonNull ImageView ivRankRule,
      @NonNull LinearLayout llRankTop1, @NonNull LinearLayout llRankTop2,
      @NonNull LinearLayout llRankTop3, @NonNull ViewPager page, @NonNull DslTabLayout tab,
      @NonNull TextView tvRankRule, @NonNull TextView tvRankTop1Name,
      @NonNull TextView tvRankTop2Name, @NonNull TextView tvRankTop3Name) {
    this.rootView = rootView;
    this.rankTop1Image = rankTop1Image;
    this.rankTop1Char = rankTop1Char;
    this.rankTop1Wealth = rankTop1Wealth;
    this.rankTop2Image = rankTop2Image;
    this.rankTop2Char = rankTop2Char;
    this.rankTop2Wealth = rankTop2Wealth;
    this.rankTop3Image = rankTop3Image;
    this.rankTop3Char = rankTop3Char;
    this.rankTop3Wealth = rankTop3Wealth;
    this.ivRankRule = ivRankRule;
    this.llRankTop1 = llRankTop1;
    this.llRankTop2 = llRankTop2;
    this.llRankTop3 = llRankTop3;
    this.page = page;
    this.tab = tab;
    this.tvRankRule = tvRankRule;
    this.tvRankTop1Name = tvRankTop1Name;
    this.tvRankTop2Name = tvRankTop2Name;
    this.tvRankTop3Name = tvRankTop3Name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing parent lets it supply layout params even though inflation does not attach. When
   * attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static FragmentRankWealthListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rank_wealth_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming only the first missing id in lookup order, even if several
   * are absent. Throws ClassCastException if the root is not a LinearLayout.
   */
  @NonNull
  public static FragmentRankWealthListBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // All nineteen lookups must succeed before the constructor runs. Any failure jumps past the
    // return to the throw below, with id still holding the lookup that failed.
    missingId: {
      // Field names differ from resource ids here. rankTop1Image is bound from imgRankTop1, and
      // the char and wealth fields come from the lower-case suffixed ids.
      id = R.id.imgRankTop1;
      UIImageView rankTop1Image = ViewBindings.findChildViewById(rootView, id);
      if (rankTop1Image == null) {
        break missingId;
      }

      id = R.id.imgRankTop1char;
      ImageView rankTop1Char = ViewBindings.findChildViewById(rootView, id);
      if (rankTop1Char == null) {
        break missingId;
      }

      id = R.id.imgRankTop1wealth;
      ImageView rankTop1Wealth = ViewBindings.findChildViewById(rootView, id);
      if (rankTop1Wealth == null) {
        break missingId;
      }

      id = R.id.imgRankTop2;
      UIImageView rankTop2Image = ViewBindings.findChildViewById(rootView, id);
      if (rankTop2Image == null) {
        break missingId;
      }

      id = R.id.imgRankTop2char;
      ImageView rankTop2Char = ViewBindings.findChildViewById(rootView, id);
      if (rankTop2Char == null) {
        break missingId;
      }

      id = R.id.imgRankTop2wealth;
      ImageView rankTop2Wealth = ViewBindings.findChildViewById(rootView, id);
      if (rankTop2Wealth == null) {
        break missingId;
      }

      id = R.id.imgRankTop3;
      UIImageView rankTop3Image = ViewBindings.findChildViewById(rootView, id);
      if (rankTop3Image == null) {
        break missingId;
      }

      id = R.id.imgRankTop3char;
      ImageView rankTop3Char = ViewBindings.findChildViewById(rootView, id);
      if (rankTop3Char == null) {
        break missingId;
      }

      id = R.id.imgRankTop3wealth;
      ImageView rankTop3Wealth = ViewBindings.findChildViewById(rootView, id);
      if (rankTop3Wealth == null) {
        break missingId;
      }

      id = R.id.ivRankRule;
      ImageView ivRankRule = ViewBindings.findChildViewById(rootView, id);
      if (ivRankRule == null) {
        break missingId;
      }

      id = R.id.llRankTop1;
      LinearLayout llRankTop1 = ViewBindings.findChildViewById(rootView, id);
      if (llRankTop1 == null) {
        break missingId;
      }

      id = R.id.llRankTop2;
      LinearLayout llRankTop2 = ViewBindings.findChildViewById(rootView, id);
      if (llRankTop2 == null) {
        break missingId;
      }

      id = R.id.llRankTop3;
      LinearLayout llRankTop3 = ViewBindings.findChildViewById(rootView, id);
      if (llRankTop3 == null) {
        break missingId;
      }

      // findChildViewById is generic, so a layout tag that is not a ViewPager fails with
      // ClassCastException at this assignment rather than through the missing-id path.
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

      id = R.id.tvRankRule;
      TextView tvRankRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRankRule == null) {
        break missingId;
      }

      id = R.id.tvRankTop1Name;
      TextView tvRankTop1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvRankTop1Name == null) {
        break missingId;
      }

      id = R.id.tvRankTop2Name;
      TextView tvRankTop2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvRankTop2Name == null) {
        break missingId;
      }

      id = R.id.tvRankTop3Name;
      TextView tvRankTop3Name = ViewBindings.findChildViewById(rootView, id);
      if (tvRankTop3Name == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches only below
      // rootView, never rootView itself. The arguments must follow the constructor's parameter
      // order. Many share a type (six ImageViews, four TextViews), so a swap would still compile.
      return new FragmentRankWealthListBinding((LinearLayout) rootView, rankTop1Image, rankTop1Char,
          rankTop1Wealth, rankTop2Image, rankTop2Char, rankTop2Wealth, rankTop3Image, rankTop3Char,
          rankTop3Wealth, ivRankRule, llRankTop1, llRankTop2, llRankTop3, page, tab, tvRankRule,
          tvRankTop1Name, tvRankTop2Name, tvRankTop3Name);
    }
    // The resource name is resolved only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
