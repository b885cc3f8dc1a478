/*
 * Binds a layout whose root is a UILinearLayout. bind looks up a close ImageView, a LinearLayout,
 * two TeenModePasswordView fields and two TextViews by ID, and stores them with the root in public
 * final fields. Any lookup that returns null stops bind and throws with that ID's name, so the
 * constructor only receives views that were found.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.TeenModePasswordView;
import me.ktx.helper.widget.alpha.UILinearLayout;

public final class DialogTeenModeBinding implements ViewBinding {
  public final UILinearLayout rootView;

  public final ImageView btnClose;

  public final LinearLayout btnReset;

  /**
   * etPassword and etPasswordRe share a type, so only their IDs tell them apart, and bind resolves
   * them in that order.
   */
  public final TeenModePasswordView etPassword;

  public final TeenModePasswordView etPasswordRe;

  public final UILinearLayout container;

  public final TextView title;

  public final TextView tvTips;

  public DialogTeenModeBinding(UILinearLayout rootView, ImageView btnClose,
      LinearLayout btnReset, TeenModePasswordView etPassword,
      TeenModePasswordView etPasswordRe, UILinearLayout container,
      TextView title, TextView tvTips) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnReset = btnReset;
    this.etPassword = etPassword;
    this.etPasswordRe = etPasswordRe;
    this.container = container;
    this.title = title;
    this.tvTips = tvTips;
  }

  @Override
  public UILinearLayout getRoot() {
    return rootView;
  }

  public static DialogTeenModeBinding bind(View rootView) {
    int id;
    // A break from this labeled block leaves id set to the ID whose lookup returned null.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnReset;
      LinearLayout btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TeenModePasswordView etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPasswordRe;
      TeenModePasswordView etPasswordRe = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordRe == null) {
        break missingId;
      }

      // container is the root itself, cast to UILinearLayout, so rootView and container always
      // refer to the same view. Because this cast sits between lookups, a root of the wrong type
      // throws ClassCastException only after btnClose through etPasswordRe have all been found.
      UILinearLayout container = (UILinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter; by this point the earlier container
      // cast has already succeeded.
      return new DialogTeenModeBinding((UILinearLayout) rootView, btnClose, btnReset, etPassword,
          etPasswordRe, container, title, tvTips);
    }
    // For example, if title is found but tvTips is not, id holds R.id.tvTips, and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
