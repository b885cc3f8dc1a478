/*
 * Holds direct references to the seventeen views of a popup layout rooted in a FrameLayout, all
 * filled in one pass by the static bind method. bind looks up each required child by id under the
 * given root and stops at the first one that is absent, throwing a NullPointerException that names
 * it. If every child is found, it casts the root and passes all the views to the constructor.
 * Callers then reach the views through the public final fields and the root through getRoot.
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

import me.ktx.helper.widget.alpha.UIImageView;
import me.ktx.helper.widget.alpha.UITextView;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot. bind is the
 * only path here that checks each view, because the constructor stores whatever it is given.
 */
public final class PopRoomHeartPartySureBinding implements ViewBinding {
  /**
   * Same object as the View passed to bind, typed as FrameLayout; getRoot returns it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final LinearLayout llBtns2;

  @NonNull
  public final LinearLayout llBtns3;

  @NonNull
  public final LinearLayout llPopHeartSeatSelectSure;

  @NonNull
  public final LinearLayout llPopHeartSelectSure;

  @NonNull
  public final LinearLayout llPopHeartSure;

  /**
   * spacer and spacer2 are typed as plain View, so bind accepts a view of any class under those
   * ids.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final View spacer2;

  @NonNull
  public final UITextView tvCancel;

  @NonNull
  public final UITextView tvCancel2;

  /**
   * Typed as UIImageView, and bind assigns the R.id.tvHeartSeatSelectImg lookup to this type, so
   * the layout must use that class under that id.
   */
  @NonNull
  public final UIImageView tvHeartSeatSelectImg;

  @NonNull
  public final UITextView tvHeartSeatSelectSure;

  @NonNull
  public final TextView tvHeartSeatSelectTitle;

  @NonNull
  public final UITextView tvHeartSure;

  @NonNull
  public final UITextView tvHeartSure2;

  public PopRoomHeartPartySureBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llBtns, @NonNull LinearLayout llBtns2, @NonNull LinearLayout llBtns3,
      @NonNull LinearLayout llPopHeartSeatSelectSure, @NonNull LinearLayout llPopHeartSelectSure,
      @NonNull LinearLayout llPopHeartSure, @NonNull View spacer, @NonNull View spacer2,
      @NonNull UITextView tvCancel, @NonNull UITextView tvCancel2,
      @NonNull UIImageView tvHeartSeatSelectImg, @NonNull UITextView tvHeartSeatSelectSure,
      @NonNull TextView tvHeartSeatSelectTitle, @NonNull UITextView tvHeartSure,
      @NonNull UITextView tvHeartSure2) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llBtns = llBtns;
    this.llBtns2 = llBtns2;
    this.llBtns3 = llBtns3;
    this.llPopHeartSeatSelectSure = llPopHeartSeatSelectSure;
    this.llPopHeartSelectSure = llPopHeartSelectSure;
    this.llPopHeartSure = llPopHeartSure;
    this.spacer = spacer;
    this.spacer2 = spacer2;
    this.tvCancel = tvCancel;
    this.tvCancel2 = tvCancel2;
    this.tvHeartSeatSelectImg = tvHeartSeatSelectImg;
    this.tvHeartSeatSelectSure = tvHeartSeatSelectSure;
    this.tvHeartSeatSelectTitle = tvHeartSeatSelectTitle;
    this.tvHeartSure = tvHeartSure;
    this.tvHeartSure2 = tvHeartSure2;
  }

  /**
   * Returns the root as its concrete FrameLayout type, narrowing the View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the FrameLayout root of the matching layout. ViewBindings.findChildViewById
   * searches only below rootView, and the final cast throws ClassCastException for any other root
   * type.
   */
  @NonNull
  public static PopRoomHeartPartySureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block, which skips the constructor call and falls through
    // to the throw with id still holding the failing lookup's id.
    missingId: {
      id = R.id.ivClose;
      // Assigning to ImageView is an unchecked generic cast, so a view of another class under this
      // id throws ClassCastException instead of reaching the missing-view path.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llBtns;
      LinearLayout llBtns = ViewBindings.findChildViewById(rootView, id);
      if (llBtns == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are absent only the first is
      // reported. For example, if llBtns2 and tvCancel are both missing, the message names
      // llBtns2.
      id = R.id.llBtns2;
      LinearLayout llBtns2 = ViewBindings.findChildViewById(rootView, id);
      if (llBtns2 == null) {
        break missingId;
      }

      id = R.id.llBtns3;
      LinearLayout llBtns3 = ViewBindings.findChildViewById(rootView, id);
      if (llBtns3 == null) {
        break missingId;
      }

      id = R.id.llPopHeartSeatSelectSure;
      LinearLayout llPopHeartSeatSelectSure = ViewBindings.findChildViewById(rootView, id);
      if (llPopHeartSeatSelectSure == null) {
        break missingId;
      }

      id = R.id.llPopHeartSelectSure;
      LinearLayout llPopHeartSelectSure = ViewBindings.findChildViewById(rootView, id);
      if (llPopHeartSelectSure == null) {
        break missingId;
      }

      id = R.id.llPopHeartSure;
      LinearLayout llPopHeartSure = ViewBindings.findChildViewById(rootView, id);
      if (llPopHeartSure == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.spacer2;
      View spacer2 = ViewBindings.findChildViewById(rootView, id);
      if (spacer2 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      UITextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCancel2;
      UITextView tvCancel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel2 == null) {
        break missingId;
      }

      id = R.id.tvHeartSeatSelectImg;
      UIImageView tvHeartSeatSelectImg = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartSeatSelectImg == null) {
        break missingId;
      }

      id = R.id.tvHeartSeatSelectSure;
      UITextView tvHeartSeatSelectSure = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartSeatSelectSure == null) {
        break missingId;
      }

      id = R.id.tvHeartSeatSelectTitle;
      TextView tvHeartSeatSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartSeatSelectTitle == null) {
        break missingId;
      }

      id = R.id.tvHeartSure;
      UITextView tvHeartSure = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartSure == null) {
        break missingId;
      }

      id = R.id.tvHeartSure2;
      UITextView tvHeartSure2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartSure2 == null) {
        break missingId;
      }

      // Reached only after all sixteen child lookups succeed; the root itself is never looked up,
      // only cast.
      return new PopRoomHeartPartySureBinding((FrameLayout) rootView, ivClose, llBtns, llBtns2,
          llBtns3, llPopHeartSeatSelectSure, llPopHeartSelectSure, llPopHeartSure, spacer,
          spacer2, tvCancel, tvCancel2, tvHeartSeatSelectImg, tvHeartSeatSelectSure,
          tvHeartSeatSelectTitle, tvHeartSure, tvHeartSure2);
    }
    // getResourceName turns the stored int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
