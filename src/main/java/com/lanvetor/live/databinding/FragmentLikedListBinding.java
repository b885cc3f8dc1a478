/*
 * Gives typed access to the fragment_liked_list layout: an EditText, an ImageView, a DslTabLayout,
 * two TextViews and a ViewPager under a LinearLayout root that also fills contentLayout. inflate
 * creates the tree without attaching it, adds it to the parent on request and hands it to bind.
 * bind resolves each id from the root in a fixed order and throws with the name of the first one
 * missing.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class FragmentLikedListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView clearSearch;

  /**
   * Not a separate child: bind casts the root, so this is the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ViewPager page;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final DslTabLayout tab;

  @NonNull
  public final TextView tabItemAll;

  @NonNull
  public final TextView tabItemOnline;

  public FragmentLikedListBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearSearch,
      @NonNull LinearLayout contentLayout, @NonNull ViewPager page, @NonNull EditText searchInput,
      @NonNull DslTabLayout tab, @NonNull TextView tabItemAll, @NonNull TextView tabItemOnline) {
    this.rootView = rootView;
    this.clearSearch = clearSearch;
    this.contentLayout = contentLayout;
    this.page = page;
    this.searchInput = searchInput;
    this.tab = tab;
    this.tabItemAll = tabItemAll;
    this.tabItemOnline = tabItemOnline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLikedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; a true attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_liked_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLikedListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This is the first lookup, so if clearSearch is absent the exception names it even when
      // page or tab is also missing.
      id = R.id.clearSearch;
      ImageView clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root of the wrong type throws ClassCastException only
      // after clearSearch has been found.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.page;
      ViewPager page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.tab;
      DslTabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      // tabItemAll and tabItemOnline are searched from the root, not from tab, so they are found
      // whether or not they sit inside the tab layout.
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

      // The root is passed twice, as rootView and as contentLayout.
      return new FragmentLikedListBinding((LinearLayout) rootView, clearSearch, contentLayout, page,
          searchInput, tab, tabItemAll, tabItemOnline);
    }
    // Converts the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
