package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UIImageView;
import me.ktx.helper.widget.alpha.UILinearLayout;
import me.ktx.helper.widget.blur.BlurringFrameLayout;

/**
 * Holds the views of one inflated dialog layout. Every field is final, and all are non-null once
 * bind returns.
 */
public final class DialogRoomGodRulerBinding implements ViewBinding {
  @NonNull
  public final UILinearLayout rootView;

  @NonNull
  public final BlurringFrameLayout blurringView;

  @NonNull
  public final UIImageView godBgImage;

  @NonNull
  public final UIImageView noPeopleImage;

  /**
   * Same object as rootView. bind casts the root once more to fill this field.
   */
  @NonNull
  public final UILinearLayout rootContainer;

  @NonNull
  public final UIImageView roundUserImage;

  @NonNull
  public final TextView godRuleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView info1Text;

  public DialogRoomGodRulerBinding(@NonNull UILinearLayout rootView,
      @NonNull BlurringFrameLayout blurringView, @NonNull UIImageView godBgImage,
      @NonNull UIImageView noPeopleImage, @NonNull UILinearLayout rootContainer,
      @NonNull UIImageView roundUserImage, @NonNull TextView godRuleText,
      @NonNull TextView hintText, @NonNull TextView info1Text) {
    this.rootView = rootView;
    this.blurringView = blurringView;
    this.godBgImage = godBgImage;
    this.noPeopleImage = noPeopleImage;
    this.rootContainer = rootContainer;
    this.roundUserImage = roundUserImage;
    this.godRuleText = godRuleText;
    this.hintText = hintText;
    this.info1Text = info1Text;
  }

  @Override
  @NonNull
  public UILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomGodRulerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. A break out of this block therefore leaves
    // id naming the first view that was not found.
    missingId: {
      id = R.id.blurringView;
      BlurringFrameLayout blurringView = ViewBindings.findChildViewById(rootView, id);
      if (blurringView == null) {
        break missingId;
      }

      id = R.id.imageview_god_bg;
      UIImageView godBgImage = ViewBindings.findChildViewById(rootView, id);
      if (godBgImage == null) {
        break missingId;
      }

      id = R.id.imageview_no_people;
      UIImageView noPeopleImage = ViewBindings.findChildViewById(rootView, id);
      if (noPeopleImage == null) {
        break missingId;
      }

      // The root is cast here, after three lookups. A root of another type fails with
      // ClassCastException only when those three views exist; otherwise the missing-view error
      // comes first.
      UILinearLayout rootContainer = (UILinearLayout) rootView;

      id = R.id.round_user;
      UIImageView roundUserImage = ViewBindings.findChildViewById(rootView, id);
      if (roundUserImage == null) {
        break missingId;
      }

      id = R.id.textview_god_rule;
      TextView godRuleText = ViewBindings.findChildViewById(rootView, id);
      if (godRuleText == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tv_info1;
      TextView info1Text = ViewBindings.findChildViewById(rootView, id);
      if (info1Text == null) {
        break missingId;
      }

      return new DialogRoomGodRulerBinding((UILinearLayout) rootView, blurringView, godBgImage,
          noPeopleImage, rootContainer, roundUserImage, godRuleText, hintText, info1Text);
    }
    // Only a break reaches this point. The exception names the first absent id in lookup order;
    // later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
