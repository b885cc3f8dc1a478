/*
 * Holds the ten required views of the fragment_room layout, rooted at a RelativeLayout, so callers
 * get typed access without repeated id lookups. inflate creates the tree and delegates to bind.
 * bind resolves each id in turn and, only if all ten are found, passes them to the constructor,
 * which stores them in final fields. Any absent id stops binding with a NullPointerException that
 * names that id, so a caller gets either a complete binding or none.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.drake.statelayout.StateLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.lanvetor.live.R;
import com.yuyakaido.android.cardstackview.CardStackView;

/**
 * Binding for R.layout.fragment_room. Field names differ from the layout ids: brnRank is
 * R.id.brnRank, btnHistory is R.id.btnHistory, page is R.id.page, stateLayout is R.id.state
 * and titleLayout is R.id.title.
 */
public final class FragmentRoomBinding implements ViewBinding {
  /**
   * The same View object that was passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView brnRank;

  @NonNull
  public final ImageView btnHistory;

  @NonNull
  public final ImageView btnSearch;

  /**
   * CardStackView from the cardstackview library; this binding only stores the reference.
   */
  @NonNull
  public final CardStackView cardStackView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ViewPager2 page;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final LinearLayout titleLayout;

  public FragmentRoomBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView brnRank, @NonNull ImageView btnHistory,
      @NonNull ImageView btnSearch, @NonNull CardStackView cardStackView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ViewPager2 page,
      @NonNull StateLayout stateLayout, @NonNull DslTabLayout tabLayout,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.brnRank = brnRank;
    this.btnHistory = btnHistory;
    this.btnSearch = btnSearch;
    this.cardStackView = cardStackView;
    this.coordinatorLayout = coordinatorLayout;
    this.page = page;
    this.stateLayout = stateLayout;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed only when attachToParent is false; otherwise parent.addView fails
    // with NullPointerException. Inflating with attachToRoot false still applies the parent's
    // layout params to root, and avoids adding it twice when addView runs below.
    View root = inflater.inflate(R.layout.fragment_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomBinding bind(@NonNull View rootView) {
    // The labelled block gives failures a single exit. Each null result breaks out with id still
    // set to the failing lookup, which skips the return.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.brnRank;
      ImageView brnRank = ViewBindings.findChildViewById(rootView, id);
      if (brnRank == null) {
        break missingId;
      }

      id = R.id.btnHistory;
      ImageView btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.cardStackView;
      CardStackView cardStackView = ViewBindings.findChildViewById(rootView, id);
      if (cardStackView == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // A ViewPager2 here, whereas FragmentUserFanBinding binds R.id.page as the older ViewPager.
      // The type requested at each lookup must match the layout's widget, or the assignment throws
      // ClassCastException.
      id = R.id.page;
      ViewPager2 page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.state;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // In this layout the tab strip id is R.id.tabLayout, while the other tab layouts in this
      // package use R.id.tab.
      id = R.id.tabLayout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; changing the layout to another
      // root type throws ClassCastException here even though every child was found.
      return new FragmentRoomBinding((RelativeLayout) rootView, appbar, brnRank, btnHistory,
          btnSearch, cardStackView, coordinatorLayout, page, stateLayout, tabLayout,
          titleLayout);
    }
    // If, say, btnSearch is absent, then appbar, brnRank and btnHistory were found first, id is
    // R.id.btnSearch, and the message ends with that id's full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
