/*
 * Gives typed access to a dialog layout rooted at a FrameLayout. It holds a CheckBox, a
 * login-agreement text view, a name text view, a button row, and cancel and confirm buttons. bind
 * looks up the six children by id under the root and returns a binding, or throws a
 * NullPointerException naming the first id it could not find. Nothing here reads the checkbox
 * state; callers read it through cbXieyi.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UITextView;

public final class DialogConfirmCheckBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CheckBox cbXieyi;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final UITextView tvCancel;

  @NonNull
  public final TextView tvLoginAgree;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final UITextView tvSure;

  /**
   * Stores the views as passed, with no checks; the root is the FrameLayout that bind cast.
   */
  public DialogConfirmCheckBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbXieyi,
      @NonNull LinearLayout llBtns, @NonNull UITextView tvCancel, @NonNull TextView tvLoginAgree,
      @NonNull TextView tvName, @NonNull UITextView tvSure) {
    this.rootView = rootView;
    this.cbXieyi = cbXieyi;
    this.llBtns = llBtns;
    this.tvCancel = tvCancel;
    this.tvLoginAgree = tvLoginAgree;
    this.tvName = tvName;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmCheckBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out and reports the id of the missing view.
    int id;
    missingId: {
      // The ids cb_xieyi and tv_login_agree are snake case while the other ids match their field
      // names, so searching the layout for a field name misses these two.
      id = R.id.cb_xieyi;
      CheckBox cbXieyi = ViewBindings.findChildViewById(rootView, id);
      if (cbXieyi == null) {
        break missingId;
      }

      id = R.id.llBtns;
      LinearLayout llBtns = ViewBindings.findChildViewById(rootView, id);
      if (llBtns == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      UITextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_login_agree;
      TextView tvLoginAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAgree == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSure;
      UITextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all six lookups succeed, so a wrongly typed
      // root throws ClassCastException here.
      return new DialogConfirmCheckBinding((FrameLayout) rootView, cbXieyi, llBtns, tvCancel,
          tvLoginAgree, tvName, tvSure);
    }
    // id still holds the failed lookup, and getResourceName expands it into the resource name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
