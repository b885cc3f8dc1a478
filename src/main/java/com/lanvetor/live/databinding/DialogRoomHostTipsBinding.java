/*
 * Binds the host tips dialog layout, an already-inflated tree rooted at a BlurringFrameLayout, to
 * typed fields for its background, two avatar images, an OK text button, the avatar and content
 * rows and four tip texts. bind checks ten children by id, in the order the fields are declared.
 * The first one absent stops the checks and produces a NullPointerException carrying that view's
 * resource name. Nothing is inflated here, so callers supply the root.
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
import me.ktx.helper.widget.alpha.UITextView;
import me.ktx.helper.widget.blur.BlurringFrameLayout;

/**
 * Typed references to the tips dialog's views, bound from a root that is already inflated. getRoot
 * returns the same object as main.
 */
public final class DialogRoomHostTipsBinding implements ViewBinding {
  @NonNull
  public final BlurringFrameLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final UIImageView bossAvatar;

  @NonNull
  public final UITextView btnOK;

  @NonNull
  public final UIImageView hostAvatar;

  @NonNull
  public final LinearLayout llAvatars;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final BlurringFrameLayout main;

  @NonNull
  public final TextView tvTips0;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final TextView tvTips3;

  /**
   * The constructor only stores its arguments and does no lookups or null checks; bind is the path
   * that checks each looked-up child exists before building it.
   */
  public DialogRoomHostTipsBinding(@NonNull BlurringFrameLayout rootView,
      @NonNull ImageView bg, @NonNull UIImageView bossAvatar, @NonNull UITextView btnOK,
      @NonNull UIImageView hostAvatar, @NonNull LinearLayout llAvatars,
      @NonNull LinearLayout contentLayout, @NonNull BlurringFrameLayout main,
      @NonNull TextView tvTips0, @NonNull TextView tvTips1, @NonNull TextView tvTips2,
      @NonNull TextView tvTips3) {
    this.rootView = rootView;
    this.bg = bg;
    this.bossAvatar = bossAvatar;
    this.btnOK = btnOK;
    this.hostAvatar = hostAvatar;
    this.llAvatars = llAvatars;
    this.contentLayout = contentLayout;
    this.main = main;
    this.tvTips0 = tvTips0;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
    this.tvTips3 = tvTips3;
  }

  @Override
  @NonNull
  public BlurringFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup assigns id before searching, so when a search returns null the id of the view that
   * failed is what the code after the labelled block reports.
   */
  @NonNull
  public static DialogRoomHostTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bossAvatar;
      UIImageView bossAvatar = ViewBindings.findChildViewById(rootView, id);
      if (bossAvatar == null) {
        break missingId;
      }

      id = R.id.btnOK;
      UITextView btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.hostAvatar;
      UIImageView hostAvatar = ViewBindings.findChildViewById(rootView, id);
      if (hostAvatar == null) {
        break missingId;
      }

      id = R.id.llAvatars;
      LinearLayout llAvatars = ViewBindings.findChildViewById(rootView, id);
      if (llAvatars == null) {
        break missingId;
      }

      // contentLayout is looked up under llContent, so searching the layout for the field name
      // will not find it.
      id = R.id.llContent;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // main is the root itself, not a found child, so it cannot be missing. If the root
      // is not a BlurringFrameLayout, the cast throws ClassCastException instead of the
      // missing-view error.
      BlurringFrameLayout main = (BlurringFrameLayout) rootView;

      id = R.id.tvTips0;
      TextView tvTips0 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips0 == null) {
        break missingId;
      }

      id = R.id.tvTips1;
      TextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tvTips2;
      TextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      id = R.id.tvTips3;
      TextView tvTips3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips3 == null) {
        break missingId;
      }

      // rootView is cast again here even though main already holds that cast, so both fields point
      // at the same BlurringFrameLayout.
      return new DialogRoomHostTipsBinding((BlurringFrameLayout) rootView, bg, bossAvatar,
          btnOK, hostAvatar, llAvatars, contentLayout, main, tvTips0, tvTips1,
          tvTips2, tvTips3);
    }
    // Reached only through a break. For example, if tvTips2 is absent, tvTips0 and tvTips1 were
    // already found, id holds R.id.tvTips2, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
