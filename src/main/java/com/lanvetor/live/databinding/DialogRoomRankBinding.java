/*
 * Binds a dialog layout whose BlurringFrameLayout root contains an ImageView, a ViewPager, a
 * DslTabLayout and five TextViews. bind looks each child up by ID in field order and stops at the
 * first one missing, throwing a NullPointerException that names it. Otherwise it passes every
 * reference to the constructor, which only stores them, so the class keeps no other state.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.lanvetor.live.R;

import me.ktx.helper.widget.blur.BlurringFrameLayout;

/**
 * Typed references to this layout's views. main and rootView are the same object.
 */
public final class DialogRoomRankBinding implements ViewBinding {
  @NonNull
  public final BlurringFrameLayout rootView;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final BlurringFrameLayout main;

  @NonNull
  public final ViewPager page;

  @NonNull
  public final DslTabLayout tab;

  @NonNull
  public final TextView tabCharmList;

  @NonNull
  public final TextView tabOnlineList;

  @NonNull
  public final TextView tabQsList;

  @NonNull
  public final TextView tabVipList;

  @NonNull
  public final TextView tabWealthList;

  public DialogRoomRankBinding(@NonNull BlurringFrameLayout rootView, @NonNull ImageView ivHelp,
      @NonNull BlurringFrameLayout main, @NonNull ViewPager page, @NonNull DslTabLayout tab,
      @NonNull TextView tabCharmList, @NonNull TextView tabOnlineList, @NonNull TextView tabQsList,
      @NonNull TextView tabVipList, @NonNull TextView tabWealthList) {
    this.rootView = rootView;
    this.ivHelp = ivHelp;
    this.main = main;
    this.page = page;
    this.tab = tab;
    this.tabCharmList = tabCharmList;
    this.tabOnlineList = tabOnlineList;
    this.tabQsList = tabQsList;
    this.tabVipList = tabVipList;
    this.tabWealthList = tabWealthList;
  }

  @Override
  @NonNull
  public BlurringFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomRankBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup records its ID and breaks out of this block to the single throw after it,
    // so there is one error path for all eight child lookups.
    missingId: {
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, R.id.ivHelp);
      if (ivHelp == null) {
        id = R.id.ivHelp;
        break missingId;
      }
      // The root is cast here, after ivHelp is found and before the remaining lookups. main
      // is therefore always the root itself, and a root of another type throws ClassCastException
      // at this point.
      BlurringFrameLayout main = (BlurringFrameLayout) rootView;
      // If the root is of the wrong type and page is also missing, the cast above throws first, so
      // page is never checked.
      ViewPager page = ViewBindings.findChildViewById(rootView, R.id.page);
      if (page == null) {
        id = R.id.page;
        break missingId;
      }
      DslTabLayout tab = ViewBindings.findChildViewById(rootView, R.id.tab);
      if (tab == null) {
        id = R.id.tab;
        break missingId;
      }
      TextView tabCharmList = ViewBindings.findChildViewById(rootView, R.id.tabCharmList);
      if (tabCharmList == null) {
        id = R.id.tabCharmList;
        break missingId;
      }
      TextView tabOnlineList = ViewBindings.findChildViewById(rootView, R.id.tabOnlineList);
      if (tabOnlineList == null) {
        id = R.id.tabOnlineList;
        break missingId;
      }
      // The field is tabQsList but the ID is R.id.tabQSList, with different capitals. Renaming
      // either one must keep this lookup matched to the layout's ID.
      TextView tabQsList = ViewBindings.findChildViewById(rootView, R.id.tabQSList);
      if (tabQsList == null) {
        id = R.id.tabQSList;
        break missingId;
      }
      TextView tabVipList = ViewBindings.findChildViewById(rootView, R.id.tabVipList);
      if (tabVipList == null) {
        id = R.id.tabVipList;
        break missingId;
      }
      TextView tabWealthList = ViewBindings.findChildViewById(rootView, R.id.tabWealthList);
      if (tabWealthList == null) {
        id = R.id.tabWealthList;
        break missingId;
      }
      // Reached only when all eight child lookups succeed. The children are passed in constructor
      // parameter order, which matches field order.
      return new DialogRoomRankBinding((BlurringFrameLayout) rootView, ivHelp, main, page,
          tab, tabCharmList, tabOnlineList, tabQsList, tabVipList, tabWealthList);
    }
    // Only a break reaches here, so id holds the first missing child's ID. For example, if tab and
    // tabVipList are both absent, it reports tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
