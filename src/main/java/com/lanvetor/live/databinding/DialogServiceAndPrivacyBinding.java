/*
 * Gives typed access to a dialog layout whose root is a FrameLayout holding a LinearLayout, two
 * UITextView views and two TextView views. bind finds the five children by id in a fixed order and
 * passes them with the cast root to the constructor; getRoot returns the root. The first id not
 * found makes bind throw a NullPointerException naming that id.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UITextView;

public final class DialogServiceAndPrivacyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final UITextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final UITextView tvSure;

  /**
   * Only stores the references; all lookups and checks happen in bind.
   */
  public DialogServiceAndPrivacyBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llBtns, @NonNull UITextView tvCancel, @NonNull TextView tvContent,
      @NonNull TextView tvName, @NonNull UITextView tvSure) {
    this.rootView = rootView;
    this.llBtns = llBtns;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Searches llBtns, tvCancel, tvContent, tvName and tvSure in that order. A null result breaks
   * out of the labeled block with id still set to that view's id.
   */
  @NonNull
  public static DialogServiceAndPrivacyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSure;
      UITextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after all five lookups succeed. A root of another type
      // therefore yields a ClassCastException, not the missing-view error.
      return new DialogServiceAndPrivacyBinding((FrameLayout) rootView, llBtns, tvCancel, tvContent,
          tvName, tvSure);
    }
    // For example, if tvName is missing, id is R.id.tvName here, tvSure is never searched, and the
    // message carries tvName's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
