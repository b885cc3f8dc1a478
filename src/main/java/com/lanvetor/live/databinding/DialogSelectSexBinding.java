/*
 * Gives typed access to a dialog layout whose root is a UILinearLayout holding two UILinearLayout
 * views, an ImageView, a UITextView and two TextView views. bind finds the six children by id in a
 * fixed order and casts the root, which then fills both rootView and container; getRoot returns
 * it. The first id not found makes bind throw a NullPointerException naming that id.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UILinearLayout;
import me.ktx.helper.widget.alpha.UITextView;

public final class DialogSelectSexBinding implements ViewBinding {
  @NonNull
  public final UILinearLayout rootView;

  @NonNull
  public final UILinearLayout btnBoy;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final UILinearLayout btnGirl;

  @NonNull
  public final UITextView btnOk;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final UILinearLayout container;

  @NonNull
  public final TextView tvBoy;

  @NonNull
  public final TextView tvGirl;

  public DialogSelectSexBinding(@NonNull UILinearLayout rootView, @NonNull UILinearLayout btnBoy,
      @NonNull ImageView btnClose, @NonNull UILinearLayout btnGirl, @NonNull UITextView btnOk,
      @NonNull UILinearLayout container, @NonNull TextView tvBoy, @NonNull TextView tvGirl) {
    this.rootView = rootView;
    this.btnBoy = btnBoy;
    this.btnClose = btnClose;
    this.btnGirl = btnGirl;
    this.btnOk = btnOk;
    this.container = container;
    this.tvBoy = tvBoy;
    this.tvGirl = tvGirl;
  }

  @Override
  @NonNull
  public UILinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up btnBoy, btnClose, btnGirl and btnOk, then casts the root, then looks up tvBoy and
   * tvGirl. The first null ends the search with id set to that view's id.
   */
  @NonNull
  public static DialogSelectSexBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnBoy;
      UILinearLayout btnBoy = ViewBindings.findChildViewById(rootView, id);
      if (btnBoy == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnGirl;
      UILinearLayout btnGirl = ViewBindings.findChildViewById(rootView, id);
      if (btnGirl == null) {
        break missingId;
      }

      id = R.id.btnOk;
      UITextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // This cast sits between the lookups. With a root that is not a UILinearLayout, a
      // ClassCastException is thrown after btnOk is found, before tvBoy or tvGirl is searched.
      UILinearLayout container = (UILinearLayout) rootView;

      id = R.id.tvBoy;
      TextView tvBoy = ViewBindings.findChildViewById(rootView, id);
      if (tvBoy == null) {
        break missingId;
      }

      id = R.id.tvGirl;
      TextView tvGirl = ViewBindings.findChildViewById(rootView, id);
      if (tvGirl == null) {
        break missingId;
      }

      // container fills both the first and the sixth parameter, so rootView and container are one
      // view.
      return new DialogSelectSexBinding(container, btnBoy, btnClose, btnGirl, btnOk,
          container, tvBoy, tvGirl);
    }
    // For example, if tvGirl is the only missing view, id is R.id.tvGirl here and getResourceName
    // gives the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
