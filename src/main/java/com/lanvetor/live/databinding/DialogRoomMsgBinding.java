/*
 * Wraps a dialog layout rooted at a UIFrameLayout that holds one FrameLayout container,
 * containerRongMsg. bind looks the container up by id, exposes the root as both rootView and
 * rootFrame, and throws a NullPointerException naming the container's id when it is absent.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UIFrameLayout;

public final class DialogRoomMsgBinding implements ViewBinding {
  @NonNull
  public final UIFrameLayout rootView;

  @NonNull
  public final FrameLayout containerRongMsg;

  @NonNull
  public final UIFrameLayout rootFrame;

  public DialogRoomMsgBinding(@NonNull UIFrameLayout rootView,
      @NonNull FrameLayout containerRongMsg, @NonNull UIFrameLayout rootFrame) {
    this.rootView = rootView;
    this.containerRongMsg = containerRongMsg;
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public UIFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomMsgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.containerRongMsg;
      FrameLayout containerRongMsg = ViewBindings.findChildViewById(rootView, id);
      if (containerRongMsg == null) {
        break missingId;
      }

      // The cast follows the lookup, so a root that is not a UIFrameLayout surfaces as
      // ClassCastException only once the container has been found.
      UIFrameLayout rootFrame = (UIFrameLayout) rootView;

      return new DialogRoomMsgBinding((UIFrameLayout) rootView, containerRongMsg, rootFrame);
    }
    // containerRongMsg is the only id tried, so this message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
