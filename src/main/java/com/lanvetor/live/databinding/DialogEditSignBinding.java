/*
 * Gives typed access to an edit dialog layout rooted at a UILinearLayout. It holds a close image,
 * a confirm button, an EditText, and text views for title, tip and count. bind looks up the six
 * children by id under the root and returns a binding, or throws a NullPointerException naming the
 * first id it could not find. rootView and rootLayout are the same view, and nothing here links
 * tvCount to the text in etSign.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UILinearLayout;
import me.ktx.helper.widget.alpha.UITextView;

public final class DialogEditSignBinding implements ViewBinding {
  @NonNull
  public final UILinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final UITextView btnOk;

  @NonNull
  public final EditText etSign;

  @NonNull
  public final UILinearLayout rootLayout;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each view as passed; bind supplies the root twice, as rootView and as rootLayout.
   */
  public DialogEditSignBinding(@NonNull UILinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull UITextView btnOk, @NonNull EditText etSign,
      @NonNull UILinearLayout rootLayout, @NonNull TextView tvCount, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.etSign = etSign;
    this.rootLayout = rootLayout;
    this.tvCount = tvCount;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public UILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditSignBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out and reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnOk;
      UITextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.etSign;
      EditText etSign = ViewBindings.findChildViewById(rootView, id);
      if (etSign == null) {
        break missingId;
      }

      // rootLayout comes from casting the root, not from a lookup, so it needs no id; because this
      // step follows the first three lookups, a missing btnClose, btnOk or etSign is reported
      // before a wrong root type.
      UILinearLayout rootLayout = (UILinearLayout) rootView;

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast a second time here for rootView, so both fields refer to one object.
      return new DialogEditSignBinding((UILinearLayout) rootView, btnClose, btnOk,
          etSign, rootLayout, tvCount, tvTip, tvTitle);
    }
    // id still names the lookup that broke out, and getResourceName expands it into the resource
    // name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
