/*
 * Wraps a dialog layout rooted at a BlurringFrameLayout around a RecyclerView. bind finds the list
 * by id and stores the root cast under two fields; when the list is absent it throws a
 * NullPointerException naming R.id.list's resource.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.blur.BlurringFrameLayout;

/**
 * Binding with a single looked-up child. main and rootView are the same view.
 */
public final class DialogRoomMoreHostBinding implements ViewBinding {
  @NonNull
  public final BlurringFrameLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final BlurringFrameLayout main;

  public DialogRoomMoreHostBinding(@NonNull BlurringFrameLayout rootView,
      @NonNull RecyclerView list, @NonNull BlurringFrameLayout main) {
    this.rootView = rootView;
    this.list = list;
    this.main = main;
  }

  @Override
  @NonNull
  public BlurringFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomMoreHostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The cast runs only after list is found, so a missing list is reported before any
      // ClassCastException from a root of the wrong type.
      BlurringFrameLayout main = (BlurringFrameLayout) rootView;

      return new DialogRoomMoreHostBinding((BlurringFrameLayout) rootView, list, main);
    }
    // Only the list lookup can break out, so on this path id is always R.id.list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
