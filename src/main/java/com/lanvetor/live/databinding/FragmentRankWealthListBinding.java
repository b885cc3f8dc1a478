/*
 * Holds typed references to the views of the fragment_rank_wealth_list layout, so callers can
 * reach them without repeated id lookups. inflate builds the view tree from that layout and hands
 * its root to bind. bind looks up each required child by id in a fixed order, then either returns
 * a filled binding or throws with the name of the first id it could not find. The root must be a
 * LinearLayout, and every field is final, so one instance keeps pointing at the same views for its
 * whole life.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UIImageView;

/**
 * Instances normally come from inflate or bind; the public constructor stores whatever it is given
 * without checking, so the non-null promise on the fields rests on bind's checks.
 */
public final class FragmentRankWealthListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The Top1, Top2 and Top3 views form three parallel sets, each with an image, a char image, a
   * wealth image, a container and a name text, and each found by its own id in bind.
   */
  @NonNull
  public final UIImageView imgRankTop1;

  @NonNull
  public final ImageView imgRankTop1char;

  @NonNull
  public final ImageView imgRankTop1wealth;

  @NonNull
  public final UIImageView imgRankTop2;

  @NonNull
  public final ImageView imgRankTop2char;

  @NonNull
  public final ImageView imgRankTop2wealth;

  @NonNull
  public final UIImageView imgRankTop3;

  @NonNull
  public final ImageView imgRankTop3char;

  @NonNull
  public final ImageView imgRankTop3wealth;

  @NonNull
  public final ImageView ivRankRule;

  @NonNull
  public final LinearLayout llRankTop1;

  @NonNull
  public final LinearLayout llRankTop2;

  @NonNull
  public final LinearLayout llRankTop3;

  /**
   * page is an androidx.viewpager ViewPager, not a ViewPager2, so any adapter given to it must
   * extend PagerAdapter.
   */
  @NonNull
  public final ViewPager page;

  /**
   * The binding only finds tab; nothing here links it to page.
   */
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

  /**
   * bind must pass arguments in exactly this order, because many neighbours share a type, such as
   * the six ImageViews, and a swap would still compile.
   */
  public FragmentRankWealthListBinding(@NonNull LinearLayout rootView,
      @NonNull UIImageView imgRankTop1, @NonNull ImageView imgRankTop1char,
      @NonNull ImageView imgRankTop1wealth, @NonNull UIImageView imgRankTop2,
      @NonNull ImageView imgRankTop2char, @NonNull ImageView imgRankTop2wealth,
      @NonNull UIImageView imgRankTop3, @NonNull ImageView imgRankTop3char,
      @NonNull ImageView imgRankTop3wealth, @NonNull ImageView ivRankRule,
      @NonNull LinearLayout llRankTop1, @NonNull LinearLayout llRankTop2,
      @NonNull LinearLayout llRankTop3, @NonNull ViewPager page, @NonNull DslTabLayout tab,
      @NonNull TextView tvRankRule, @NonNull TextView tvRankTop1Name,
      @NonNull TextView tvRankTop2Name, @NonNull TextView tvRankTop3Name) {
    this.rootView = rootView;
    this.imgRankTop1 = imgRankTop1;
    this.imgRankTop1char = imgRankTop1char;
    this.imgRankTop1wealth = imgRankTop1wealth;
    this.imgRankTop2 = imgRankTop2;
    this.imgRankTop2char = imgRankTop2char;
    this.imgRankTop2wealth = imgRankTop2wealth;
    this.imgRankTop3 = imgRankTop3;
    this.imgRankTop3char = imgRankTop3char;
    this.imgRankTop3wealth = imgRankTop3wealth;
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
   * Inflates with attachToRoot false even when attaching, so parent still supplies layout params,
   * then adds the root by hand; a true attachToParent needs a non-null parent because addView is
   * called on it.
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
   * Accepts a tree inflated elsewhere as well. Lookups stop at the first missing id, so if both
   * tab and tvRankRule are absent the exception names tab, which is checked earlier.
   */
  @NonNull
  public static FragmentRankWealthListBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Field names differ from resource ids here. imgRankTop1 is bound from imgRankTop1, and
      // the char and wealth fields come from the lower-case suffixed ids.
      id = R.id.imgRankTop1;
      // findChildViewById searches below rootView, not rootView itself, and its result is cast at
      // assignment, so a view of the wrong class under this id throws ClassCastException instead
      // of breaking out.
      UIImageView imgRankTop1 = ViewBindings.findChildViewById(rootView, id);
      if (imgRankTop1 == null) {
        break missingId;
      }

      id = R.id.imgRankTop1char;
      ImageView imgRankTop1char = ViewBindings.findChildViewById(rootView, id);
      if (imgRankTop1char == null) {
        break missingId;
      }

      id = R.id.imgRankTop1wealth;
      ImageView imgRankTop1wealth = ViewBindings.findChildViewById(rootView, id);
      if (imgRankTop1wealth == null) {
        break missingId;
      }

      id = R.id.imgRankTop2;
      UIImageView imgRankTop2 = ViewBindings.findChildViewById(rootView, id);
      if (imgRankTop2 == null) {
        break missingId;
      }

      id = R.id.imgRankTop2char;
      ImageView imgRankTop2char = ViewBindings.findChildViewById(rootView, id);
      if (imgRankTop2char == null) {
        break missingId;
      }

      id = R.id.imgRankTop2wealth;
      ImageView imgRankTop2wealth = ViewBindings.findChildViewById(rootView, id);
      if (imgRankTop2wealth == null) {
        break missingId;
      }

      id = R.id.imgRankTop3;
      UIImageView imgRankTop3 = ViewBindings.findChildViewById(rootView, id);
      if (imgRankTop3 == null) {
        break missingId;
      }

      id = R.id.imgRankTop3char;
      ImageView imgRankTop3char = ViewBindings.findChildViewById(rootView, id);
      if (imgRankTop3char == null) {
        break missingId;
      }

      id = R.id.imgRankTop3wealth;
      ImageView imgRankTop3wealth = ViewBindings.findChildViewById(rootView, id);
      if (imgRankTop3wealth == null) {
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

      // A root that is not a LinearLayout passes every lookup and only fails here with
      // ClassCastException.
      return new FragmentRankWealthListBinding((LinearLayout) rootView, imgRankTop1, imgRankTop1char,
          imgRankTop1wealth, imgRankTop2, imgRankTop2char, imgRankTop2wealth, imgRankTop3, imgRankTop3char,
          imgRankTop3wealth, ivRankRule, llRankTop1, llRankTop2, llRankTop3, page, tab, tvRankRule,
          tvRankTop1Name, tvRankTop2Name, tvRankTop3Name);
    }
    // getResourceName gives the package:id/entry form, so a missing tvRankTop3Name yields a
    // message ending in id/tvRankTop3Name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
