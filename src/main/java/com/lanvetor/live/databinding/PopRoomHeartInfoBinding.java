/*
 * View-binding holder for a LinearLayout-rooted layout that holds a close-button image and a
 * background image. bind looks up both children by ID and throws a NullPointerException naming the
 * first one that is missing. Only then does it cast the root and construct the holder, so getRoot
 * returns the very view that was passed to bind.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

public final class PopRoomHeartInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView ivRoomHeartPopBg;

  public PopRoomHeartInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView ivRoomHeartPopBg) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivRoomHeartPopBg = ivRoomHeartPopBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRoomHeartInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iv_room_heart_pop_bg;
      ImageView ivRoomHeartPopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomHeartPopBg == null) {
        break missingId;
      }

      // If btnClose is found but iv_room_heart_pop_bg is not, the break skips this line and the
      // message names iv_room_heart_pop_bg.
      return new PopRoomHeartInfoBinding((LinearLayout) rootView, btnClose, ivRoomHeartPopBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
