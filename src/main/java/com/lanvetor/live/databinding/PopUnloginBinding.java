/*
 * Holds the two buttons of pop_unlogin, a cancel TextView and an OK UITextView, under a
 * UILinearLayout root. bind looks up both by id and builds the holder only when both exist;
 * otherwise it throws an exception naming the first missing one.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UILinearLayout;
import me.ktx.helper.widget.alpha.UITextView;

public final class PopUnloginBinding implements ViewBinding {
  @NonNull
  public final UILinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final UITextView tvOk;

  public PopUnloginBinding(@NonNull UILinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull UITextView tvOk) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public UILinearLayout getRoot() {
    return rootView;
  }

  /**
   * id is set before each lookup, so if tv_cancel is found but tv_ok is not, the exception reports
   * the name of R.id.tv_ok. The root must be a UILinearLayout for the final cast to succeed.
   */
  @NonNull
  public static PopUnloginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      UITextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new PopUnloginBinding((UILinearLayout) rootView, tvCancel, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
