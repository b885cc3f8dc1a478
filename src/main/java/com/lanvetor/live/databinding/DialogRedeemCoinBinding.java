/*
 * Gives typed access to the views of an already-inflated redeem-coin dialog layout. bind looks up
 * six child ids in a fixed order, stops at the first one not found and throws a
 * NullPointerException naming it; otherwise it passes every view to the constructor. The rootView
 * and rootLayout fields hold the same UILinearLayout.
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

public final class DialogRedeemCoinBinding implements ViewBinding {

  @NonNull
  public final UILinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final UITextView btnOk;

  /**
   * Same object as rootView, because bind passes the one cast root for both.
   */
  @NonNull
  public final UILinearLayout rootLayout;

  @NonNull
  public final TextView tvCharm;

  @NonNull
  public final TextView tvCharmNumber;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGold;

  public DialogRedeemCoinBinding(
      @NonNull UILinearLayout rootView,
      @NonNull ImageView btnClose,
      @NonNull UITextView btnOk,
      @NonNull UILinearLayout rootLayout,
      @NonNull TextView tvCharm,
      @NonNull TextView tvCharmNumber,
      @NonNull TextView tvDesc,
      @NonNull TextView tvGold) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.rootLayout = rootLayout;
    this.tvCharm = tvCharm;
    this.tvCharmNumber = tvCharmNumber;
    this.tvDesc = tvDesc;
    this.tvGold = tvGold;
  }

  /**
   * Narrows ViewBinding's View return type, so callers get the UILinearLayout without a cast.
   */
  @Override
  @NonNull
  public UILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedeemCoinBinding bind(@NonNull View rootView) {
    // Rewritten before each lookup, so after a break it still holds the id that came back null.
    int id;
    missingId: {
      id = R.id.btnClose;
      // findChildViewById searches the children of rootView and their descendants, never the root
      // itself, and returns null when no view has the id.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnOk;
      UITextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // Throws ClassCastException for a root of another type, but only after btnClose and btnOk
      // were found.
      final UILinearLayout rootLayout = (UILinearLayout) rootView;

      id = R.id.tvCharm;
      TextView tvCharm = ViewBindings.findChildViewById(rootView, id);
      if (tvCharm == null) {
        break missingId;
      }

      id = R.id.tvCharmNumber;
      TextView tvCharmNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmNumber == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvGold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      return new DialogRedeemCoinBinding((UILinearLayout) rootView, btnClose, btnOk, rootLayout,
          tvCharm, tvCharmNumber, tvDesc, tvGold);
    }
    // Only reached via break. For example, a layout lacking tvGold leaves id at R.id.tvGold, and
    // the message ends in that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
