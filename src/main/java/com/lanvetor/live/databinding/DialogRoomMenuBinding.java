/*
 * Holds typed references to a dialog rooted at a BlurringFrameLayout: two RecyclerViews and a
 * PageRefreshLayout. bind looks up list, roomList and roomPage in that order and throws a
 * NullPointerException naming the first one absent; main is the root itself.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.lanvetor.live.R;

import me.ktx.helper.widget.blur.BlurringFrameLayout;

public final class DialogRoomMenuBinding implements ViewBinding {
  @NonNull
  public final BlurringFrameLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final BlurringFrameLayout main;

  @NonNull
  public final RecyclerView roomList;

  @NonNull
  public final PageRefreshLayout roomPage;

  public DialogRoomMenuBinding(@NonNull BlurringFrameLayout rootView, @NonNull RecyclerView list,
      @NonNull BlurringFrameLayout main, @NonNull RecyclerView roomList,
      @NonNull PageRefreshLayout roomPage) {
    this.rootView = rootView;
    this.list = list;
    this.main = main;
    this.roomList = roomList;
    this.roomPage = roomPage;
  }

  @Override
  @NonNull
  public BlurringFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The cast comes after the list lookup, so an absent list is reported as a missing view even
      // when the root is of the wrong type.
      BlurringFrameLayout main = (BlurringFrameLayout) rootView;

      id = R.id.roomList;
      RecyclerView roomList = ViewBindings.findChildViewById(rootView, id);
      if (roomList == null) {
        break missingId;
      }

      id = R.id.roomPage;
      PageRefreshLayout roomPage = ViewBindings.findChildViewById(rootView, id);
      if (roomPage == null) {
        break missingId;
      }

      // main and rootView both come from the same root, so they are one object under two names.
      return new DialogRoomMenuBinding((BlurringFrameLayout) rootView, list, main, roomList,
          roomPage);
    }
    // For example, with list found but roomList absent, id holds R.id.roomList here and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
