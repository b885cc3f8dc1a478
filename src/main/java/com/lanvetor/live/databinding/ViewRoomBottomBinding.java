/*
 * Gives typed access to the view_room_bottom layout: a LinearLayout row of image buttons, a
 * UITextView, a FrameLayout, an inner LinearLayout named llbtn and a UIImageView named msgDot.
 * inflate creates the tree detached, optionally adds it to parent, then always delegates to bind.
 * bind looks up twelve children by id in a fixed order, stopping at the first missing one. It then
 * reuses the root as container, so container and rootView point at the same LinearLayout. Any
 * change to the layout's ids must be mirrored in bind, since every lookup is mandatory.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UIImageView;
import me.ktx.helper.widget.alpha.UITextView;

public final class ViewRoomBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnGift;

  @NonNull
  public final UITextView btnInput;

  @NonNull
  public final ImageView btnMagicEmoji;

  @NonNull
  public final ImageView btnMore;

  /**
   * Unlike the other btn fields this is a FrameLayout, so it can hold child views of its own.
   */
  @NonNull
  public final FrameLayout btnMsg;

  @NonNull
  public final ImageView btnMute;

  @NonNull
  public final ImageView btnOrder;

  @NonNull
  public final ImageView btnPartySing;

  @NonNull
  public final ImageView btnSing;

  @NonNull
  public final ImageView btnUpDownMic;

  /**
   * Same object as rootView, taken from the cast root rather than found by id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout llbtn;

  @NonNull
  public final UIImageView msgDot;

  /**
   * Parameter order differs from field order: llbtn and msgDot come before container, which is
   * last. bind passes the arguments in this constructor order, so reordering parameters here
   * requires the same change there.
   */
  public ViewRoomBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnGift,
      @NonNull UITextView btnInput, @NonNull ImageView btnMagicEmoji, @NonNull ImageView btnMore,
      @NonNull FrameLayout btnMsg, @NonNull ImageView btnMute, @NonNull ImageView btnOrder,
      @NonNull ImageView btnPartySing, @NonNull ImageView btnSing, @NonNull ImageView btnUpDownMic,
      @NonNull LinearLayout llbtn, @NonNull UIImageView msgDot, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.btnGift = btnGift;
    this.btnInput = btnInput;
    this.btnMagicEmoji = btnMagicEmoji;
    this.btnMore = btnMore;
    this.btnMsg = btnMsg;
    this.btnMute = btnMute;
    this.btnOrder = btnOrder;
    this.btnPartySing = btnPartySing;
    this.btnSing = btnSing;
    this.btnUpDownMic = btnUpDownMic;
    this.container = container;
    this.llbtn = llbtn;
    this.msgDot = msgDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_room_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomBottomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Every failed check breaks out with id still set to the id just tried. If the first ten
    // buttons resolve but llbtn is absent, the eleventh check breaks with id equal to R.id.llbtn,
    // and that name appears in the exception.
    missingId: {
      id = R.id.btnGift;
      ImageView btnGift = ViewBindings.findChildViewById(rootView, id);
      if (btnGift == null) {
        break missingId;
      }

      id = R.id.btnInput;
      UITextView btnInput = ViewBindings.findChildViewById(rootView, id);
      if (btnInput == null) {
        break missingId;
      }

      id = R.id.btnMagicEmoji;
      ImageView btnMagicEmoji = ViewBindings.findChildViewById(rootView, id);
      if (btnMagicEmoji == null) {
        break missingId;
      }

      id = R.id.btnMore;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnMsg;
      FrameLayout btnMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnMsg == null) {
        break missingId;
      }

      id = R.id.btnMute;
      ImageView btnMute = ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

      id = R.id.btnOrder;
      ImageView btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.btnPartySing;
      ImageView btnPartySing = ViewBindings.findChildViewById(rootView, id);
      if (btnPartySing == null) {
        break missingId;
      }

      id = R.id.btnSing;
      ImageView btnSing = ViewBindings.findChildViewById(rootView, id);
      if (btnSing == null) {
        break missingId;
      }

      id = R.id.btnUpDownMic;
      ImageView btnUpDownMic = ViewBindings.findChildViewById(rootView, id);
      if (btnUpDownMic == null) {
        break missingId;
      }

      id = R.id.llbtn;
      LinearLayout llbtn = ViewBindings.findChildViewById(rootView, id);
      if (llbtn == null) {
        break missingId;
      }

      id = R.id.msgDot;
      UIImageView msgDot = ViewBindings.findChildViewById(rootView, id);
      if (msgDot == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed, so a root that is not a LinearLayout
      // surfaces as ClassCastException here, never as a missing-view error.
      LinearLayout container = (LinearLayout) rootView;

      return new ViewRoomBottomBinding((LinearLayout) rootView, btnGift, btnInput, btnMagicEmoji,
          btnMore, btnMsg, btnMute, btnOrder, btnPartySing, btnSing, btnUpDownMic, llbtn, msgDot,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
