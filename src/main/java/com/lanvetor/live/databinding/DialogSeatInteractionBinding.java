/*
 * Gives typed access to a dialog layout whose root is a BlurringFrameLayout holding an ImageView,
 * five UILinearLayout views, a UIImageView, a LinearLayout and a TextView. bind casts the root,
 * finds the other nine views by id in a fixed order, and builds the binding; getRoot returns the
 * root. The root fills both rootView and blurLayout, so those two fields refer to the same object.
 * A missing id makes bind throw a NullPointerException that carries that id's resource name.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UIImageView;
import me.ktx.helper.widget.alpha.UILinearLayout;
import me.ktx.helper.widget.blur.BlurringFrameLayout;

public final class DialogSeatInteractionBinding implements ViewBinding {
  @NonNull
  public final BlurringFrameLayout rootView;

  /**
   * Holds the same object as rootView, so the blurring root can be reached under either name.
   */
  @NonNull
  public final BlurringFrameLayout blurLayout;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final UILinearLayout btnOk;

  @NonNull
  public final UILinearLayout btnOrder;

  @NonNull
  public final UILinearLayout btnOrderOk;

  @NonNull
  public final UILinearLayout btnOrderTest;

  @NonNull
  public final UILinearLayout btnOrderTestSingle;

  @NonNull
  public final UIImageView ivHeard;

  @NonNull
  public final LinearLayout llBtnOrder;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores references only. bind passes the root view as both the first and the second argument.
   */
  public DialogSeatInteractionBinding(@NonNull BlurringFrameLayout rootView,
      @NonNull BlurringFrameLayout blurLayout, @NonNull ImageView btnClose,
      @NonNull UILinearLayout btnOk, @NonNull UILinearLayout btnOrder,
      @NonNull UILinearLayout btnOrderOk, @NonNull UILinearLayout btnOrderTest,
      @NonNull UILinearLayout btnOrderTestSingle, @NonNull UIImageView ivHeard,
      @NonNull LinearLayout llBtnOrder, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.blurLayout = blurLayout;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.btnOrder = btnOrder;
    this.btnOrderOk = btnOrderOk;
    this.btnOrderTest = btnOrderTest;
    this.btnOrderTestSingle = btnOrderTestSingle;
    this.ivHeard = ivHeard;
    this.llBtnOrder = llBtnOrder;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BlurringFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSeatInteractionBinding bind(@NonNull View rootView) {
    // This cast comes before any lookup, so a root of another type fails at once with a
    // ClassCastException and no child is searched.
    BlurringFrameLayout blurLayout = (BlurringFrameLayout) rootView;

    int id;
    // Each step sets id before its lookup. A null result breaks out of this block with id still
    // naming that view, which skips the later lookups and the return.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnOk;
      UILinearLayout btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // The lookup order here (btnClose, btnOk, btnOrder, btnOrderOk, btnOrderTest,
      // btnOrderTestSingle, ivHeard, llBtnOrder, tvTitle) decides which id is reported when
      // several are missing. Only the first is ever named.
      id = R.id.btnOrder;
      UILinearLayout btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.btnOrderOk;
      UILinearLayout btnOrderOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderOk == null) {
        break missingId;
      }

      id = R.id.btnOrderTest;
      UILinearLayout btnOrderTest = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderTest == null) {
        break missingId;
      }

      id = R.id.btnOrderTestSingle;
      UILinearLayout btnOrderTestSingle = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderTestSingle == null) {
        break missingId;
      }

      id = R.id.ivHeard;
      UIImageView ivHeard = ViewBindings.findChildViewById(rootView, id);
      if (ivHeard == null) {
        break missingId;
      }

      id = R.id.llBtnOrder;
      LinearLayout llBtnOrder = ViewBindings.findChildViewById(rootView, id);
      if (llBtnOrder == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // blurLayout is passed twice, filling both rootView and blurLayout with the one root view.
      return new DialogSeatInteractionBinding(blurLayout, blurLayout, btnClose,
          btnOk, btnOrder, btnOrderOk, btnOrderTest, btnOrderTestSingle, ivHeard, llBtnOrder,
          tvTitle);
    }
    // Reached only through a break. For example, if every view except llBtnOrder is found, id is
    // R.id.llBtnOrder here and getResourceName turns it into the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
