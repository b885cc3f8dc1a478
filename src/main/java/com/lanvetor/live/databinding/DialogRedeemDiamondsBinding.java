/*
 * Binds the views of an already-inflated redeem-diamonds dialog layout to final fields, including
 * an EditText and the text views around it. bind walks seven child ids in a fixed order and stops
 * at the first one not found, throwing with that id's resource name. Otherwise it builds the
 * binding in one constructor call. The class holds only these references, and rootView and
 * rootLayout share one UILinearLayout.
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

public final class DialogRedeemDiamondsBinding implements ViewBinding {

  @NonNull
  public final UILinearLayout rootView;

  @NonNull
  public final TextView btnAllGold;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final UITextView btnOk;

  @NonNull
  public final EditText etGold;

  /**
   * Same instance as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final UILinearLayout rootLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvTips;

  /**
   * Each parameter goes to the field of the same name, so bind must pass the views in this order.
   */
  public DialogRedeemDiamondsBinding(
      @NonNull UILinearLayout rootView,
      @NonNull TextView btnAllGold,
      @NonNull ImageView btnClose,
      @NonNull UITextView btnOk,
      @NonNull EditText etGold,
      @NonNull UILinearLayout rootLayout,
      @NonNull TextView tvDesc,
      @NonNull TextView tvDiamond,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnAllGold = btnAllGold;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.etGold = etGold;
    this.rootLayout = rootLayout;
    this.tvDesc = tvDesc;
    this.tvDiamond = tvDiamond;
    this.tvTips = tvTips;
  }

  /**
   * Covariant override that returns the root as a UILinearLayout rather than a plain View.
   */
  @Override
  @NonNull
  public UILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedeemDiamondsBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so the lookup that fails leaves its own id here for the
    // error message.
    int id;
    missingId: {
      id = R.id.btnAllGold;
      TextView btnAllGold = ViewBindings.findChildViewById(rootView, id);
      if (btnAllGold == null) {
        break missingId;
      }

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

      id = R.id.etGold;
      EditText etGold = ViewBindings.findChildViewById(rootView, id);
      if (etGold == null) {
        break missingId;
      }

      // A root that is not a UILinearLayout raises ClassCastException here, after the first four
      // lookups have succeeded.
      final UILinearLayout rootLayout = (UILinearLayout) rootView;

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDiamond;
      TextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The first argument re-casts rootView, so it is the same object as rootLayout.
      return new DialogRedeemDiamondsBinding((UILinearLayout) rootView, btnAllGold, btnClose, btnOk,
          etGold, rootLayout, tvDesc, tvDiamond, tvTips);
    }
    // Only reached via break; getResourceName gives the package:type/name form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
