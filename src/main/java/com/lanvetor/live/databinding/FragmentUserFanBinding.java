/*
 * Holds the required views of fragment_user_fan under a FrameLayout root: a search field with its
 * clear button, a DslTabLayout with two TextView tab items, a ViewPager and an included title bar.
 * inflate produces the view tree and calls bind. bind checks eight ids in order, wraps the title
 * bar view in a ViewTitleBarBinding, and only then constructs the binding. A missing id ends bind
 * with a NullPointerException that names it, so no partly filled binding is returned.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public final class FragmentUserFanBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found under R.id.clearSearch.
   */
  @NonNull
  public final ImageView clearSearchButton;

  /**
   * Found under R.id.main, the same id FragmentRoomBgBinding stores as main.
   */
  @NonNull
  public final LinearLayout mainLayout;

  /**
   * The older ViewPager, not ViewPager2, although it is bound from R.id.page like the ViewPager2
   * fields of the other bindings. Its adapter must therefore be a PagerAdapter.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final TextView tabItemAll;

  @NonNull
  public final TextView tabItemOnline;

  /**
   * A nested binding built from the R.id.titleBar view, not a View itself.
   */
  @NonNull
  public final ViewTitleBarBinding titleBar;

  public FragmentUserFanBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView clearSearchButton, @NonNull LinearLayout mainLayout,
      @NonNull ViewPager pager, @NonNull EditText searchInput, @NonNull DslTabLayout tabLayout,
      @NonNull TextView tabItemAll, @NonNull TextView tabItemOnline,
      @NonNull ViewTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.clearSearchButton = clearSearchButton;
    this.mainLayout = mainLayout;
    this.pager = pager;
    this.searchInput = searchInput;
    this.tabLayout = tabLayout;
    this.tabItemAll = tabItemAll;
    this.tabItemOnline = tabItemOnline;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserFanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Needs a non-null parent when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_user_fan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserFanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these lookups decides which id is named when several are missing; clearSearch
      // is checked first.
      id = R.id.clearSearch;
      ImageView clearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.page;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.tab;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabItemAll;
      TextView tabItemAll = ViewBindings.findChildViewById(rootView, id);
      if (tabItemAll == null) {
        break missingId;
      }

      id = R.id.tabItemOnline;
      TextView tabItemOnline = ViewBindings.findChildViewById(rootView, id);
      if (tabItemOnline == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Only the presence of the title bar view is checked here; its inner views are left to
      // ViewTitleBarBinding.bind.
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new FragmentUserFanBinding((FrameLayout) rootView, clearSearchButton, mainLayout,
          pager, searchInput, tabLayout, tabItemAll, tabItemOnline, binding_titleBar);
    }
    // id still holds the last tried lookup, so the message names exactly the view whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
