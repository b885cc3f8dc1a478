/*
 * Binds a tip dialog layout. bind looks up six required child views by id under a ConstraintLayout
 * root and stores them in final fields, and getRoot returns that root. If any view is missing,
 * binding stops with an exception that names that view's resource.
 */
package me.ktx.helper.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ktx.helper.R;
import me.ktx.helper.widget.alpha.UITextView;

public final class DialogCommonTipBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LinearLayout llBtns;

  public final View spacer;

  public final UITextView tvCancel;

  public final TextView tvContent;

  public final UITextView tvSure;

  public final TextView tvTitle;

  public DialogCommonTipBinding(ConstraintLayout rootView,
      LinearLayout llBtns, View spacer, UITextView tvCancel, TextView tvContent,
      UITextView tvSure, TextView tvTitle) {
    this.rootView = rootView;
    this.llBtns = llBtns;
    this.spacer = spacer;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  public static DialogCommonTipBinding bind(View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id still names the view that failed.
    // Lookups run in field order, so the first missing view is the one reported.
    missingId: {
      id = R.id.llBtns;
      // findChildViewById searches below rootView and returns null when no view has the id.
      LinearLayout llBtns = ViewBindings.findChildViewById(rootView, id);
      if (llBtns == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      UITextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSure;
      UITextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reaching this line means all six views exist. The cast requires the root to be a
      // ConstraintLayout.
      return new DialogCommonTipBinding((ConstraintLayout) rootView, llBtns, spacer, tvCancel,
          tvContent, tvSure, tvTitle);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
