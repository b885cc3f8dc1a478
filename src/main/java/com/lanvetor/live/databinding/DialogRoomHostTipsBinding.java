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
 * returns the same object as blurringRoot.
 */
public final class DialogRoomHostTipsBinding implements ViewBinding {
  @NonNull
  public final BlurringFrameLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final UIImageView bossAvatar;

  @NonNull
  public final UITextView okButton;

  @NonNull
  public final UIImageView hostAvatar;

  @NonNull
  public final LinearLayout avatarsLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final BlurringFrameLayout blurringRoot;

  @NonNull
  public final TextView tips0Text;

  @NonNull
  public final TextView tips1Text;

  @NonNull
  public final TextView tips2Text;

  @NonNull
  public final TextView tips3Text;

  /**
   * The constructor performs no checks. bind is the path that guarantees every argument is
   * non-null.
   */
  public DialogRoomHostTipsBinding(@NonNull BlurringFrameLayout rootView,
      @NonNull ImageView bgImage, @NonNull UIImageView bossAvatar, @NonNull UITextView okButton,
      @NonNull UIImageView hostAvatar, @NonNull LinearLayout avatarsLayout,
      @NonNull LinearLayout contentLayout, @NonNull BlurringFrameLayout blurringRoot,
      @NonNull TextView tips0Text, @NonNull TextView tips1Text, @NonNull TextView tips2Text,
      @NonNull TextView tips3Text) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.bossAvatar = bossAvatar;
    this.okButton = okButton;
    this.hostAvatar = hostAvatar;
    this.avatarsLayout = avatarsLayout;
    this.contentLayout = contentLayout;
    this.blurringRoot = blurringRoot;
    this.tips0Text = tips0Text;
    this.tips1Text = tips1Text;
    this.tips2Text = tips2Text;
    this.tips3Text = tips3Text;
  }

  @Override
  @NonNull
  public BlurringFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomHostTipsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so the error path reports the view that failed.
    // Lookups stop at the first null, so ids after it are not searched.
    missingId: {
      id = R.id.bg;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.bossAvatar;
      UIImageView bossAvatar = ViewBindings.findChildViewById(rootView, id);
      if (bossAvatar == null) {
        break missingId;
      }

      id = R.id.btnOK;
      UITextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.hostAvatar;
      UIImageView hostAvatar = ViewBindings.findChildViewById(rootView, id);
      if (hostAvatar == null) {
        break missingId;
      }

      id = R.id.llAvatars;
      LinearLayout avatarsLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarsLayout == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // blurringRoot is the root itself, not a found child, so it cannot be missing. If the root
      // is not a BlurringFrameLayout, the cast throws ClassCastException instead of the
      // missing-view error.
      BlurringFrameLayout blurringRoot = (BlurringFrameLayout) rootView;

      id = R.id.tvTips0;
      TextView tips0Text = ViewBindings.findChildViewById(rootView, id);
      if (tips0Text == null) {
        break missingId;
      }

      id = R.id.tvTips1;
      TextView tips1Text = ViewBindings.findChildViewById(rootView, id);
      if (tips1Text == null) {
        break missingId;
      }

      id = R.id.tvTips2;
      TextView tips2Text = ViewBindings.findChildViewById(rootView, id);
      if (tips2Text == null) {
        break missingId;
      }

      id = R.id.tvTips3;
      TextView tips3Text = ViewBindings.findChildViewById(rootView, id);
      if (tips3Text == null) {
        break missingId;
      }

      return new DialogRoomHostTipsBinding((BlurringFrameLayout) rootView, bgImage, bossAvatar,
          okButton, hostAvatar, avatarsLayout, contentLayout, blurringRoot, tips0Text, tips1Text,
          tips2Text, tips3Text);
    }
    // Only breaks from the labeled block reach here. A successful bind always returns inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
