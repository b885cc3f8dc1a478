/*
 * Binds a LinearLayout-rooted dialog layout to typed fields: two child views, the root itself a
 * second time as contentLayout, and an included title bar wrapped in its own ViewTitleBarBinding.
 * bind looks up the children and then calls the constructor. The constructor's parameter order
 * puts ivRoomBg ahead of contentLayout, unlike the field order.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UIImageView;
import me.ktx.helper.widget.alpha.UITextView;

public final class DialogUseRoomBgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UITextView btnClose;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final UIImageView ivRoomBg;

  /**
   * Holds the nested binding for the included title bar layout, not the raw view.
   */
  @NonNull
  public final ViewTitleBarBinding titleBar;

  /**
   * Arguments must follow this parameter order, with ivRoomBg before contentLayout, not the order
   * in which the fields are declared.
   */
  public DialogUseRoomBgBinding(@NonNull LinearLayout rootView, @NonNull UITextView btnClose,
      @NonNull UIImageView ivRoomBg, @NonNull LinearLayout contentLayout,
      @NonNull ViewTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.contentLayout = contentLayout;
    this.ivRoomBg = ivRoomBg;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUseRoomBgBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.btnClose;
      UITextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivRoomBg;
      UIImageView ivRoomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomBg == null) {
        break missingId;
      }

      // contentLayout needs no lookup because it is the root cast to LinearLayout. It is always
      // the same object as rootView and can never be reported missing.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The found view is handed to ViewTitleBarBinding.bind, so the field exposes that binding
      // instead of the bare View.
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      return new DialogUseRoomBgBinding((LinearLayout) rootView, btnClose, ivRoomBg, contentLayout,
          binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
