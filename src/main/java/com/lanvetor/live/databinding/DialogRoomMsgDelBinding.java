/*
 * Holds typed references to a dialog layout whose UIFrameLayout root has one required FrameLayout
 * child. A caller passes an already inflated root to bind, which finds the child by ID, casts the
 * root and returns a binding whose getRoot gives back that same root.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UIFrameLayout;

public final class DialogRoomMsgDelBinding implements ViewBinding {
  @NonNull
  public final UIFrameLayout rootView;

  @NonNull
  public final FrameLayout containerRongMsgDel;

  @NonNull
  public final UIFrameLayout rootLayout;

  public DialogRoomMsgDelBinding(@NonNull UIFrameLayout rootView,
      @NonNull FrameLayout containerRongMsgDel, @NonNull UIFrameLayout rootLayout) {
    this.rootView = rootView;
    this.containerRongMsgDel = containerRongMsgDel;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public UIFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomMsgDelBinding bind(@NonNull View rootView) {
    FrameLayout containerRongMsgDel = ViewBindings.findChildViewById(rootView,
        R.id.containerRongMsgDel);
    // A missing child fails at once, with the ID's resource name in the message, rather than
    // producing a binding with a null field.
    if (containerRongMsgDel == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.containerRongMsgDel);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // rootLayout is the root itself rather than a child, so rootView and rootLayout always refer
    // to the same object. A root of another type throws ClassCastException here.
    UIFrameLayout rootLayout = (UIFrameLayout) rootView;

    return new DialogRoomMsgDelBinding((UIFrameLayout) rootView, containerRongMsgDel,
        rootLayout);
  }
}
