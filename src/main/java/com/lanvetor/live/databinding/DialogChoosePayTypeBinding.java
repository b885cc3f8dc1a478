/*
 * Gives typed access to a dialog layout with a close image, a confirm button, a title and a
 * RadioGroup with two RadioButtons. bind finds six children by id under a UILinearLayout root and
 * returns a binding, or throws a NullPointerException naming the first missing id. The root is
 * kept in both rootView and rootLayout. Nothing here reads the checked option; callers use
 * radioGroup or the two buttons for that.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UILinearLayout;
import me.ktx.helper.widget.alpha.UITextView;

public final class DialogChoosePayTypeBinding implements ViewBinding {
  @NonNull
  public final UILinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final UITextView btnOk;

  @NonNull
  public final UILinearLayout rootLayout;

  @NonNull
  public final RadioButton radioAli;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioWx;

  @NonNull
  public final TextView tvTitle;

  public DialogChoosePayTypeBinding(@NonNull UILinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull UITextView btnOk,
      @NonNull UILinearLayout rootLayout, @NonNull RadioButton radioAli,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioWx, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.rootLayout = rootLayout;
    this.radioAli = radioAli;
    this.radioGroup = radioGroup;
    this.radioWx = radioWx;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public UILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoosePayTypeBinding bind(@NonNull View rootView) {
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

      // Unlike the children, rootLayout is just the root cast; because this step comes after the
      // btnClose and btnOk lookups, a missing btnClose is reported before a root of the wrong type
      // is noticed.
      UILinearLayout rootLayout = (UILinearLayout) rootView;

      // The two radio buttons and their group are each looked up by id from the root, so a button
      // is found wherever it sits under the root, whichever group holds it.
      id = R.id.radio_ali;
      RadioButton radioAli = ViewBindings.findChildViewById(rootView, id);
      if (radioAli == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_wx;
      RadioButton radioWx = ViewBindings.findChildViewById(rootView, id);
      if (radioWx == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's field order, not the lookup order, so rootLayout goes
      // between btnOk and radioAli here.
      return new DialogChoosePayTypeBinding((UILinearLayout) rootView, btnClose, btnOk,
          rootLayout, radioAli, radioGroup, radioWx, tvTitle);
    }
    // id still names the lookup that broke out, and getResourceName expands it into the resource
    // name shown in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
