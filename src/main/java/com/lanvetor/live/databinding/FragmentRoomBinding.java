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
 * Binding for R.layout.fragment_room. Field names differ from the layout ids: rankButton is
 * R.id.brnRank, historyButton is R.id.btnHistory, pager is R.id.page, stateLayout is R.id.state
 * and titleLayout is R.id.title.
 */
public final class FragmentRoomBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView rankButton;

  @NonNull
  public final ImageView historyButton;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final CardStackView cardStackView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final LinearLayout titleLayout;

  public FragmentRoomBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView rankButton, @NonNull ImageView historyButton,
      @NonNull ImageView searchButton, @NonNull CardStackView cardStackView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ViewPager2 pager,
      @NonNull StateLayout stateLayout, @NonNull DslTabLayout tabLayout,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.rankButton = rankButton;
    this.historyButton = historyButton;
    this.searchButton = searchButton;
    this.cardStackView = cardStackView;
    this.coordinatorLayout = coordinatorLayout;
    this.pager = pager;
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
    // The root gets layout params from parent but is not attached yet, so bind sees the same tree
    // either way.
    View root = inflater.inflate(R.layout.fragment_room, parent, false);
    // attachToParent true requires a non-null parent; a null one fails here with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields. When two views are absent, the message names only
    // the first, e.g. appbar before brnRank.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.brnRank;
      ImageView rankButton = ViewBindings.findChildViewById(rootView, id);
      if (rankButton == null) {
        break missingId;
      }

      id = R.id.btnHistory;
      ImageView historyButton = ViewBindings.findChildViewById(rootView, id);
      if (historyButton == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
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

      id = R.id.page;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.state;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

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

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentRoomBinding((RelativeLayout) rootView, appbar, rankButton, historyButton,
          searchButton, cardStackView, coordinatorLayout, pager, stateLayout, tabLayout,
          titleLayout);
    }
    // getResourceName turns the last id tried into its full resource name for the message. The
    // failure surfaces as NullPointerException, not as a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
