package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.blur.BlurringFrameLayout;

/**
 * Binding for a layout with a BlurringFrameLayout main and one required RecyclerView child, list.
 */
public final class DialogRoomShareBinding implements ViewBinding {
  @NonNull
  public final BlurringFrameLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final BlurringFrameLayout rootCopy;

  public DialogRoomShareBinding(@NonNull BlurringFrameLayout rootView,
      @NonNull RecyclerView list, @NonNull BlurringFrameLayout rootCopy) {
    this.rootView = rootView;
    this.list = list;
    this.rootCopy = rootCopy;
  }

  @Override
  @NonNull
  public BlurringFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // rootCopy becomes the same object as rootView. A main of another class throws
      // ClassCastException here, and only after list was found.
      BlurringFrameLayout main = (BlurringFrameLayout) rootView;
      return new DialogRoomShareBinding((BlurringFrameLayout) rootView, list, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
