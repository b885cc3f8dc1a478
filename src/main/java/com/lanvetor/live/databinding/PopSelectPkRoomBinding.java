/*
 * Binds a popup layout rooted in a BlurringFrameLayout to its child views through the static bind
 * method. bind finds each child by id under the root, throws a NullPointerException naming the
 * first absent one, and otherwise builds the instance. The root is exposed twice, as rootView and
 * as root, and both fields point at the same object.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UITextView;
import me.ktx.helper.widget.blur.BlurringFrameLayout;

public final class PopSelectPkRoomBinding implements ViewBinding {
  @NonNull
  public final BlurringFrameLayout rootView;

  @NonNull
  public final EditText etRoomId;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView list;

  /**
   * Same object as rootView: bind fills it by casting the root, not through a child lookup.
   */
  @NonNull
  public final BlurringFrameLayout root;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final UITextView tvSearch;

  public PopSelectPkRoomBinding(@NonNull BlurringFrameLayout rootView, @NonNull EditText etRoomId,
      @NonNull ImageView ivClose, @NonNull RecyclerView list, @NonNull BlurringFrameLayout root,
      @NonNull PageRefreshLayout page, @NonNull UITextView tvSearch) {
    this.rootView = rootView;
    this.etRoomId = etRoomId;
    this.ivClose = ivClose;
    this.list = list;
    this.root = root;
    this.page = page;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public BlurringFrameLayout getRoot() {
    return rootView;
  }

  /**
   * The lookups use snake_case resource names such as R.id.et_room_id while the fields use
   * camelCase, so renaming an id in the layout means changing the lookup here.
   */
  @NonNull
  public static PopSelectPkRoomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_room_id;
      EditText etRoomId = ViewBindings.findChildViewById(rootView, id);
      if (etRoomId == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // This cast sits between the lookups, so a root that is not a BlurringFrameLayout throws
      // ClassCastException only after the first three views were found, and page and tv_search are
      // never checked.
      BlurringFrameLayout root = (BlurringFrameLayout) rootView;

      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.tv_search;
      UITextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root is cast again here, and both casts yield the object passed as rootView and as
      // root.
      return new PopSelectPkRoomBinding((BlurringFrameLayout) rootView, etRoomId, ivClose, list,
          root, page, tvSearch);
    }
    // id holds the lookup that returned null; the root cast never sets it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
