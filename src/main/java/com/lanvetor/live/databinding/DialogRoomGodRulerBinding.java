/*
 * Wraps an already-inflated dialog layout whose root is a UILinearLayout, holding typed references
 * to its blur frame, three images and three texts. The static bind looks each child up by id in a
 * fixed order inside a labelled block. The first absent child breaks out of the block with its id
 * still in the local variable, and the code after the block turns that id into a
 * NullPointerException naming the resource. Only bind is offered, so the caller inflates the
 * layout first.
 */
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

public final class DialogRoomGodRulerBinding implements ViewBinding {
  @NonNull
  public final UILinearLayout rootView;

  @NonNull
  public final BlurringFrameLayout blurringView;

  @NonNull
  public final UIImageView godBgImage;

  @NonNull
  public final UIImageView imageviewNoPeople;

  /**
   * rootContainer is the root cast again, so it and rootView refer to the same object.
   */
  @NonNull
  public final UILinearLayout rootContainer;

  @NonNull
  public final UIImageView roundUser;

  @NonNull
  public final TextView godRuleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView tvInfo1;

  public DialogRoomGodRulerBinding(@NonNull UILinearLayout rootView,
      @NonNull BlurringFrameLayout blurringView, @NonNull UIImageView godBgImage,
      @NonNull UIImageView imageviewNoPeople, @NonNull UILinearLayout rootContainer,
      @NonNull UIImageView roundUser, @NonNull TextView godRuleText,
      @NonNull TextView hintText, @NonNull TextView tvInfo1) {
    this.rootView = rootView;
    this.blurringView = blurringView;
    this.godBgImage = godBgImage;
    this.imageviewNoPeople = imageviewNoPeople;
    this.rootContainer = rootContainer;
    this.roundUser = roundUser;
    this.godRuleText = godRuleText;
    this.hintText = hintText;
    this.tvInfo1 = tvInfo1;
  }

  @Override
  @NonNull
  public UILinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returning from inside the labelled block skips the throw, so the lines after the block run
   * only when a break leaves it.
   */
  @NonNull
  public static DialogRoomGodRulerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blurringView;
      BlurringFrameLayout blurringView = ViewBindings.findChildViewById(rootView, id);
      if (blurringView == null) {
        break missingId;
      }

      // Field names differ from ids here: godBgImage comes from imageview_god_bg, godRuleText from
      // textview_god_rule and hintText from tv_hint.
      id = R.id.imageview_god_bg;
      UIImageView godBgImage = ViewBindings.findChildViewById(rootView, id);
      if (godBgImage == null) {
        break missingId;
      }

      id = R.id.imageview_no_people;
      UIImageView imageviewNoPeople = ViewBindings.findChildViewById(rootView, id);
      if (imageviewNoPeople == null) {
        break missingId;
      }

      // The cast comes after three lookups, so a root of the wrong type that also lacks one of
      // those children fails with the missing-view NullPointerException, not a ClassCastException.
      UILinearLayout rootContainer = (UILinearLayout) rootView;

      id = R.id.round_user;
      UIImageView roundUser = ViewBindings.findChildViewById(rootView, id);
      if (roundUser == null) {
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
      TextView tvInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo1 == null) {
        break missingId;
      }

      return new DialogRoomGodRulerBinding((UILinearLayout) rootView, blurringView, godBgImage,
          imageviewNoPeople, rootContainer, roundUser, godRuleText, hintText, tvInfo1);
    }
    // id still holds the last id tried, which is the first one not found; getResourceName gives
    // its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
