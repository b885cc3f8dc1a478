/*
 * Binds a dialog layout with a ConstraintLayout root that holds two EditTexts, two ImageViews, two
 * LinearLayouts, a plain View, two UITextViews and a TextView. bind looks up these ten children by
 * ID in field order. The first one that is missing ends the lookup and becomes a
 * NullPointerException naming its ID. On success the constructor only stores the references, so
 * the binding holds no other state.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UITextView;

public final class DialogRoomPwBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordRe;

  @NonNull
  public final ImageView ivShowPassword;

  @NonNull
  public final ImageView ivShowPasswordRe;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final View spacer;

  @NonNull
  public final UITextView tvCancel;

  @NonNull
  public final LinearLayout tvContent;

  @NonNull
  public final UITextView tvSure;

  @NonNull
  public final TextView tvTitle;

  public DialogRoomPwBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etPassword,
      @NonNull EditText etPasswordRe, @NonNull ImageView ivShowPassword,
      @NonNull ImageView ivShowPasswordRe, @NonNull LinearLayout llBtns, @NonNull View spacer,
      @NonNull UITextView tvCancel, @NonNull LinearLayout tvContent, @NonNull UITextView tvSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.etPasswordRe = etPasswordRe;
    this.ivShowPassword = ivShowPassword;
    this.ivShowPasswordRe = ivShowPasswordRe;
    this.llBtns = llBtns;
    this.spacer = spacer;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomPwBinding bind(@NonNull View rootView) {
    // Assigned only on failure paths, and every break out of the labelled block sets it first, so
    // the code after the block can read it.
    int id;
    // The labelled block is the shared error exit: each null lookup records its ID and breaks, so
    // all ten checks lead to a single throw.
    missingId: {
      EditText etPassword = ViewBindings.findChildViewById(rootView, R.id.etPassword);
      if (etPassword == null) {
        id = R.id.etPassword;
        break missingId;
      }
      // Lookups run in a fixed order, so when several views are missing the message names only the
      // first. For example, with etPasswordRe and tvTitle both absent, it reports etPasswordRe.
      EditText etPasswordRe = ViewBindings.findChildViewById(rootView, R.id.etPasswordRe);
      if (etPasswordRe == null) {
        id = R.id.etPasswordRe;
        break missingId;
      }
      ImageView ivShowPassword = ViewBindings.findChildViewById(rootView, R.id.ivShowPassword);
      if (ivShowPassword == null) {
        id = R.id.ivShowPassword;
        break missingId;
      }
      ImageView ivShowPasswordRe = ViewBindings.findChildViewById(rootView, R.id.ivShowPasswordRe);
      if (ivShowPasswordRe == null) {
        id = R.id.ivShowPasswordRe;
        break missingId;
      }
      LinearLayout llBtns = ViewBindings.findChildViewById(rootView, R.id.llBtns);
      if (llBtns == null) {
        id = R.id.llBtns;
        break missingId;
      }
      View spacer = ViewBindings.findChildViewById(rootView, R.id.spacer);
      if (spacer == null) {
        id = R.id.spacer;
        break missingId;
      }
      UITextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tvCancel);
      if (tvCancel == null) {
        id = R.id.tvCancel;
        break missingId;
      }
      // The result is assigned to LinearLayout, so a view of another class under this ID throws
      // ClassCastException instead of the missing-view exception.
      LinearLayout tvContent = ViewBindings.findChildViewById(rootView, R.id.tvContent);
      if (tvContent == null) {
        id = R.id.tvContent;
        break missingId;
      }
      UITextView tvSure = ViewBindings.findChildViewById(rootView, R.id.tvSure);
      if (tvSure == null) {
        id = R.id.tvSure;
        break missingId;
      }
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }
      // The root is cast only after all children are found. A missing child therefore surfaces as
      // NullPointerException before a wrong root type could surface as ClassCastException.
      return new DialogRoomPwBinding((ConstraintLayout) rootView, etPassword, etPasswordRe,
          ivShowPassword, ivShowPasswordRe, llBtns, spacer, tvCancel, tvContent, tvSure, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
