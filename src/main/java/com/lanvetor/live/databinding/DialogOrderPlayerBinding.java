/*
 * Holds the order player dialog's blurring root frame, its close button and its RecyclerView list.
 * bind looks up the close button and then the list, throws naming the first id absent, and reuses
 * the root itself as the main field. inflate inflates the layout and defers to bind.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.blur.BlurringFrameLayout;

/**
 * Binding for dialog_order_player; main is the blurred root.
 */
public final class DialogOrderPlayerBinding implements ViewBinding {
  @NonNull
  private final BlurringFrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final BlurringFrameLayout main;

  private DialogOrderPlayerBinding(@NonNull BlurringFrameLayout rootView, @NonNull ImageView btnClose, @NonNull RecyclerView list, @NonNull BlurringFrameLayout main) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.list = list;
    this.main = main;
  }

  @Override
  @NonNull
  public BlurringFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_order_player, parent, false);
    // attachToParent true needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderPlayerBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the exception after the block names a missing one.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // main is the root view itself, taken by cast instead of an id lookup.
      BlurringFrameLayout main = (BlurringFrameLayout) rootView;

      // The root fills both rootView and main, so both fields point to one view. A root of another
      // type fails the cast.
      return new DialogOrderPlayerBinding((BlurringFrameLayout) rootView, btnClose, list, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only when a lookup broke out of the block, naming the id tried last.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
