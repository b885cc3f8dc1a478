/*
 * Wraps the already inflated views of a popup whose root is a UIFrameLayout: a CheckBox, two
 * EditText fields, a UITextView and a TextView, each exposed as a final field. There is no inflate
 * helper here, so callers inflate the layout themselves and pass the root to bind. bind resolves
 * every child by id and either returns a fully populated binding or throws naming the first
 * missing id.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UIFrameLayout;
import me.ktx.helper.widget.alpha.UITextView;

public final class PopVerifiedBinding implements ViewBinding {
  @NonNull
  public final UIFrameLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText etRealName;

  @NonNull
  public final EditText etRealNo;

  @NonNull
  public final UITextView tvOk;

  @NonNull
  public final TextView tvProtocol;

  public PopVerifiedBinding(@NonNull UIFrameLayout rootView, @NonNull CheckBox checkBox,
      @NonNull EditText etRealName, @NonNull EditText etRealNo, @NonNull UITextView tvOk,
      @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.etRealName = etRealName;
    this.etRealNo = etRealNo;
    this.tvOk = tvOk;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public UIFrameLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a UIFrameLayout, but the cast runs only after all five children are found, so
   * a wrong root type with every child present fails with ClassCastException rather than the
   * NullPointerException below.
   */
  @NonNull
  public static PopVerifiedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the id just tried; if
    // checkBox is found but etRealName is not, id equals R.id.etRealName and the message names
    // that entry.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.etRealName;
      EditText etRealName = ViewBindings.findChildViewById(rootView, id);
      if (etRealName == null) {
        break missingId;
      }

      id = R.id.etRealNo;
      EditText etRealNo = ViewBindings.findChildViewById(rootView, id);
      if (etRealNo == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      UITextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      return new PopVerifiedBinding((UIFrameLayout) rootView, checkBox, etRealName, etRealNo, tvOk,
          tvProtocol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
