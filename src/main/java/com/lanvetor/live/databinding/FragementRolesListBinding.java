/*
 * Holds final, typed references to the views of the fragement_roles_list layout: two ImageViews, a
 * search EditText, a RecyclerView inside a PageRefreshLayout area, a LinearLayout named main, and
 * a nested title-bar binding. inflate creates the view tree and passes its root to bind. bind
 * finds each child by ID and passes the results to the constructor. Fields are set once, so an
 * instance stays tied to the tree it was bound to.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.lanvetor.live.R;

public final class FragementRolesListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView addRoles;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final EditText searchInput;

  /**
   * A nested binding built from the included title bar view, not the view itself.
   */
  @NonNull
  public final ViewTitleBarBinding titleBar;

  public FragementRolesListBinding(@NonNull FrameLayout rootView, @NonNull ImageView addRoles,
      @NonNull ImageView clearSearch, @NonNull RecyclerView list, @NonNull LinearLayout main,
      @NonNull PageRefreshLayout page, @NonNull EditText searchInput,
      @NonNull ViewTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.addRoles = addRoles;
    this.clearSearch = clearSearch;
    this.list = list;
    this.main = main;
    this.page = page;
    this.searchInput = searchInput;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragementRolesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params. The root is added
    // afterwards only when attachToParent is true, and in that case a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragement_roles_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragementRolesListBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the exception below.
    int id;
    missingId: {
      // The order runs from addRoles through title_bar. Because id is reassigned before each
      // lookup, the exception always names the first absent view in this order; for example, if
      // both list and page are missing, list is reported.
      id = R.id.addRoles;
      ImageView addRoles = ViewBindings.findChildViewById(rootView, id);
      if (addRoles == null) {
        break missingId;
      }

      id = R.id.clearSearch;
      ImageView clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Any exception from the nested bind surfaces here, after every other lookup in this method
      // has succeeded.
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      // Casting the root to FrameLayout happens last, so a root of another type throws
      // ClassCastException only once all children are found.
      return new FragementRolesListBinding((FrameLayout) rootView, addRoles, clearSearch, list,
          main, page, searchInput, binding_titleBar);
    }
    // Reached only through a break. getResourceName turns the int ID into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
