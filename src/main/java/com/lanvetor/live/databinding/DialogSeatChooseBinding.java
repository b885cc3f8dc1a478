/*
 * Gives typed access to the views of a dialog layout whose root is a ConstraintLayout holding a
 * RecyclerView, a LinearLayout, two UITextView views and a TextView. The static bind method finds
 * each child by id under a given root and hands them to the constructor, and getRoot returns that
 * root. If any of the five ids is absent, bind throws instead of returning a partly filled
 * binding.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UITextView;

public final class DialogSeatChooseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final UITextView tvCancel;

  @NonNull
  public final UITextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores the references; all lookup and checking happens in bind.
   */
  public DialogSeatChooseBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull LinearLayout llBtns, @NonNull UITextView tvCancel, @NonNull UITextView tvSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.list = list;
    this.llBtns = llBtns;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks the children up in a fixed order: list, llBtns, tvCancel, tvSure, tvTitle. The first one
   * not found ends the search.
   */
  @NonNull
  public static DialogSeatChooseBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, and a null result breaks out of the labeled block. That
    // skips the remaining lookups and the return.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.llBtns;
      LinearLayout llBtns = ViewBindings.findChildViewById(rootView, id);
      if (llBtns == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      UITextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      // The cast to ConstraintLayout runs only after all five lookups succeed. A root of another
      // type therefore yields a ClassCastException, not the missing-view error.
      return new DialogSeatChooseBinding((ConstraintLayout) rootView, list, llBtns, tvCancel,
          tvSure, tvTitle);
    }
    // id still holds the last id tried, so the message names the first missing view. For example,
    // if llBtns is absent, id is R.id.llBtns here and getResourceName turns it into its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
