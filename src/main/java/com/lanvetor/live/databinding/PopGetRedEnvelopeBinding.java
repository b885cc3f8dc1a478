/*
 * View-binding holder for a ConstraintLayout-rooted layout with eleven child views: plain Android
 * image and text views mixed with UIImageView and UITextView widgets from the me.ktx.helper alpha
 * package. bind looks up the IDs in field-declaration order, storing each child it finds in a
 * local and breaking out of the labeled block at the first null. The shared tail then throws a
 * NullPointerException naming that ID, so the constructor runs only once all eleven views exist.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UIImageView;
import me.ktx.helper.widget.alpha.UITextView;

public final class PopGetRedEnvelopeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field has the same name as its class, UIImageView. Code that uses the name where a value
   * is expected gets this field, not the class.
   */
  @NonNull
  public final UIImageView UIImageView;

  @NonNull
  public final UITextView btnSend;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGetUp;

  @NonNull
  public final UIImageView ivHeard;

  @NonNull
  public final ImageView ivNothing;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvGetNum;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final UITextView tvTitle;

  public PopGetRedEnvelopeBinding(@NonNull ConstraintLayout rootView,
      @NonNull UIImageView UIImageView, @NonNull UITextView btnSend, @NonNull ImageView imageView2,
      @NonNull ImageView ivClose, @NonNull ImageView ivGetUp, @NonNull UIImageView ivHeard,
      @NonNull ImageView ivNothing, @NonNull TextView textView2, @NonNull TextView tvGetNum,
      @NonNull TextView tvTips, @NonNull UITextView tvTitle) {
    this.rootView = rootView;
    this.UIImageView = UIImageView;
    this.btnSend = btnSend;
    this.imageView2 = imageView2;
    this.ivClose = ivClose;
    this.ivGetUp = ivGetUp;
    this.ivHeard = ivHeard;
    this.ivNothing = ivNothing;
    this.textView2 = textView2;
    this.tvGetNum = tvGetNum;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopGetRedEnvelopeBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the ID of the child that was not
    // found. If tvGetNum is missing, for instance, the eight lookups before it have succeeded and
    // the error names tvGetNum.
    int id;
    missingId: {
      id = R.id.UIImageView;
      UIImageView UIImageView = ViewBindings.findChildViewById(rootView, id);
      if (UIImageView == null) {
        break missingId;
      }

      id = R.id.btnSend;
      UITextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGetUp;
      ImageView ivGetUp = ViewBindings.findChildViewById(rootView, id);
      if (ivGetUp == null) {
        break missingId;
      }

      // The local named UIImageView above does not clash with this declaration, because Java reads
      // the name in a type position as the class and elsewhere as the variable.
      id = R.id.ivHeard;
      UIImageView ivHeard = ViewBindings.findChildViewById(rootView, id);
      if (ivHeard == null) {
        break missingId;
      }

      id = R.id.ivNothing;
      ImageView ivNothing = ViewBindings.findChildViewById(rootView, id);
      if (ivNothing == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvGetNum;
      TextView tvGetNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGetNum == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      UITextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast without a lookup, so it must be a ConstraintLayout; a different root
      // throws ClassCastException rather than the missing-view error.
      return new PopGetRedEnvelopeBinding((ConstraintLayout) rootView, UIImageView, btnSend,
          imageView2, ivClose, ivGetUp, ivHeard, ivNothing, textView2, tvGetNum, tvTips, tvTitle);
    }
    // Reached only through a break, so the message names the first of the eleven IDs that had no
    // matching child. Views later in the order were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
