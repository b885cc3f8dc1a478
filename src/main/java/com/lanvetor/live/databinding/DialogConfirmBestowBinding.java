/*
 * Gives typed access to a confirmation dialog layout rooted at a FrameLayout. It has an icon, a
 * button row, cancel and confirm buttons, and text views for name, content and tip. bind looks up
 * the seven children by id under the root, in field order, and either returns a binding or throws
 * a NullPointerException naming the first id it could not find. Nothing here sets clicks or text;
 * callers fill the views through the public fields.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UITextView;

public final class DialogConfirmBestowBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivIcon;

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

  @NonNull
  public final TextView tvTip;

  /**
   * Keeps the views as given; the fields are final, so one binding stays tied to one view tree.
   */
  public DialogConfirmBestowBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llBtns, @NonNull UITextView tvCancel, @NonNull TextView tvContent,
      @NonNull TextView tvName, @NonNull UITextView tvSure, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llBtns = llBtns;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvSure = tvSure;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBestowBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out and reports the id of the missing view.
    int id;
    // Lookups stop at the first absent id: with ivIcon and llBtns present but tvCancel absent, id
    // is R.id.tvCancel at the break and the four later views are never searched for.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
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

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The FrameLayout cast runs only once all seven children are found, so a root of the wrong
      // type surfaces as ClassCastException, not as the missing-view error.
      return new DialogConfirmBestowBinding((FrameLayout) rootView, ivIcon, llBtns, tvCancel,
          tvContent, tvName, tvSure, tvTip);
    }
    // getResourceName expands the failed id into its resource name for the message and throws
    // Resources.NotFoundException itself for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
