/*
 * Holds typed references to the nine views of a FrameLayout-rooted dialog layout, so callers don't
 * need repeated findViewById calls. The class offers bind but no inflate. The caller inflates the
 * layout elsewhere and passes in its root, and bind looks up each child by ID before the
 * constructor stores them. A failed lookup stops with a NullPointerException that names the
 * missing ID, so a binding object has every view or is never created.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UITextView;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final UITextView btnUpdate;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVersion;

  public DialogUpdateBinding(@NonNull FrameLayout rootView, @NonNull UITextView btnUpdate,
      @NonNull FrameLayout flProgress, @NonNull LinearLayout llBtns, @NonNull ProgressBar progress,
      @NonNull TextView tvCancel, @NonNull TextView tvMsg, @NonNull TextView tvName,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.flProgress = flProgress;
    this.llBtns = llBtns;
    this.progress = progress;
    this.tvCancel = tvCancel;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same object that was passed to bind, cast to FrameLayout.
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // The labelled block lets any failed check jump straight to the error code below, with id
    // still holding the ID that failed. A successful run returns from inside the block and never
    // reaches that code.
    missingId: {
      id = R.id.btnUpdate;
      UITextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.flProgress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.llBtns;
      LinearLayout llBtns = ViewBindings.findChildViewById(rootView, id);
      if (llBtns == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed. A root that is not a FrameLayout
      // therefore fails here with ClassCastException, not with the missing-view message.
      return new DialogUpdateBinding((FrameLayout) rootView, btnUpdate, flProgress, llBtns,
          progress, tvCancel, tvMsg, tvName, tvVersion);
    }
    // Example: if only tvMsg is absent, the five checks before it pass and id is R.id.tvMsg. The
    // message then ends with its full resource name in package:id/tvMsg form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
