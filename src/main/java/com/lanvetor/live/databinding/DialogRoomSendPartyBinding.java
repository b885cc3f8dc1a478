/*
 * Binds the party order dialog's BlurringFrameLayout root and thirteen child views to public final
 * fields. There are no inflate methods, so a caller inflates the layout itself and passes the root
 * to bind. bind resolves the child ids in a fixed order and throws NullPointerException naming the
 * first one absent. The root appears twice, as rootView and rootCopy, both from the same cast in
 * bind; getRoot returns rootView.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UILinearLayout;
import me.ktx.helper.widget.alpha.UITextView;
import me.ktx.helper.widget.blur.BlurringFrameLayout;

/**
 * View binding for the party order dialog (RoomSendPartyDialog), written from what that dialog
 * binds; same form as DialogRoomSendSingBinding, with the two party cards (audition, talent) in
 * place of the sing dialog's three options.
 */
public final class DialogRoomSendPartyBinding implements ViewBinding {
  /**
   * Public, unlike the private root of the other bindings, so callers can read it directly as well
   * as through getRoot.
   */
  @NonNull
  public final BlurringFrameLayout rootView;

  /** The same object as rootView, as in DialogRoomSendSingBinding. */
  @NonNull
  public final BlurringFrameLayout rootCopy;
  @NonNull
  public final FrameLayout flAllSeat;
  @NonNull
  public final ImageView ivSingDes;
  @NonNull
  public final ImageView ivSingPriceDes;
  @NonNull
  public final RelativeLayout rlAudition;
  @NonNull
  public final RelativeLayout rlTalent;
  @NonNull
  public final RecyclerView rvSelectSeat;
  @NonNull
  public final TextView tvBalance;
  @NonNull
  public final UITextView tvChooseOne;
  @NonNull
  public final TextView tvDiamond;
  @NonNull
  public final UILinearLayout tvRecharge;
  @NonNull
  public final TextView tvSendAuditionPrice;
  @NonNull
  public final TextView tvSendTalentPrice;
  @NonNull
  public final TextView tvSingPriceDes;
  public DialogRoomSendPartyBinding(@NonNull BlurringFrameLayout rootView,
      @NonNull BlurringFrameLayout rootCopy,
      @NonNull FrameLayout flAllSeat,
      @NonNull ImageView ivSingDes,
      @NonNull ImageView ivSingPriceDes,
      @NonNull RelativeLayout rlAudition,
      @NonNull RelativeLayout rlTalent,
      @NonNull RecyclerView rvSelectSeat,
      @NonNull TextView tvBalance,
      @NonNull UITextView tvChooseOne,
      @NonNull TextView tvDiamond,
      @NonNull UILinearLayout tvRecharge,
      @NonNull TextView tvSendAuditionPrice,
      @NonNull TextView tvSendTalentPrice,
      @NonNull TextView tvSingPriceDes) {
    this.rootView = rootView;
    this.rootCopy = rootCopy;
    this.flAllSeat = flAllSeat;
    this.ivSingDes = ivSingDes;
    this.ivSingPriceDes = ivSingPriceDes;
    this.rlAudition = rlAudition;
    this.rlTalent = rlTalent;
    this.rvSelectSeat = rvSelectSeat;
    this.tvBalance = tvBalance;
    this.tvChooseOne = tvChooseOne;
    this.tvDiamond = tvDiamond;
    this.tvRecharge = tvRecharge;
    this.tvSendAuditionPrice = tvSendAuditionPrice;
    this.tvSendTalentPrice = tvSendTalentPrice;
    this.tvSingPriceDes = tvSingPriceDes;
  }

  @Override
  @NonNull
  public BlurringFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomSendPartyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids mix camel case (flAllSeat, ivSingDes, rvSelectSeat, tvChooseOne) and snake case. Each
      // must match the layout exactly, or its lookup yields null and bind throws.
      id = R.id.flAllSeat;
      FrameLayout flAllSeat = ViewBindings.findChildViewById(rootView, id);
      if (flAllSeat == null) {
        break missingId;
      }

      id = R.id.ivSingDes;
      ImageView ivSingDes = ViewBindings.findChildViewById(rootView, id);
      if (ivSingDes == null) {
        break missingId;
      }

      id = R.id.iv_sing_price_des;
      ImageView ivSingPriceDes = ViewBindings.findChildViewById(rootView, id);
      if (ivSingPriceDes == null) {
        break missingId;
      }

      id = R.id.rl_audition;
      RelativeLayout rlAudition = ViewBindings.findChildViewById(rootView, id);
      if (rlAudition == null) {
        break missingId;
      }

      id = R.id.rl_talent;
      RelativeLayout rlTalent = ViewBindings.findChildViewById(rootView, id);
      if (rlTalent == null) {
        break missingId;
      }

      id = R.id.rvSelectSeat;
      RecyclerView rvSelectSeat = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectSeat == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvChooseOne;
      UITextView tvChooseOne = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseOne == null) {
        break missingId;
      }

      id = R.id.tv_diamond;
      TextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      // Looked up as a UILinearLayout despite the tv prefix. A view of another class under
      // tv_recharge throws ClassCastException at this assignment instead of taking the
      // missing-view path.
      UILinearLayout tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_send_audition_price;
      TextView tvSendAuditionPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAuditionPrice == null) {
        break missingId;
      }

      id = R.id.tv_send_talent_price;
      TextView tvSendTalentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTalentPrice == null) {
        break missingId;
      }

      id = R.id.tv_sing_price_des;
      TextView tvSingPriceDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSingPriceDes == null) {
        break missingId;
      }

      // The same cast root fills both rootView and rootCopy, so the two fields are one object. A
      // root that is not a BlurringFrameLayout throws ClassCastException here.
      return new DialogRoomSendPartyBinding((BlurringFrameLayout) rootView, (BlurringFrameLayout) rootView, flAllSeat, ivSingDes, ivSingPriceDes, rlAudition, rlTalent, rvSelectSeat, tvBalance, tvChooseOne, tvDiamond, tvRecharge, tvSendAuditionPrice, tvSendTalentPrice, tvSingPriceDes);
    }
    // On break, id still holds the failing lookup. For example, if rl_audition and rl_talent are
    // both absent, the message names rl_audition, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
