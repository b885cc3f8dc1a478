/*
 * Wraps an inflated dialog view tree in a holder of thirty-two final view fields, each assigned
 * once and never reassigned. bind() searches the main's children for thirty ids in a fixed order,
 * casts the main to BlurringFrameLayout partway through, and passes every result to the
 * constructor, which only stores them. getRoot() hands the main back afterwards. The first id that
 * is not found stops the sequence and becomes a NullPointerException that names it, so when
 * several views are absent the lookup order decides which one is reported.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UIImageView;
import me.ktx.helper.widget.alpha.UILinearLayout;
import me.ktx.helper.widget.alpha.UITextView;
import me.ktx.helper.widget.blur.BlurringFrameLayout;

/**
 * View binding for a dialog layout whose main is a BlurringFrameLayout. Every field is a required
 * view. bind() either fills them all or throws, so a binding it returns never holds a null.
 */
public final class DialogRoomSendSingBinding implements ViewBinding {
  /**
   * Returned by getRoot(). Because it is typed BlurringFrameLayout, bind() accepts only a main of
   * that class or a subclass.
   */
  @NonNull
  public final BlurringFrameLayout rootView;

  /**
   * First lookup in bind(). findChildViewById returns null at once when rootView is not a
   * ViewGroup, so such a main is reported as a missing flAllSeat before the cast is reached.
   */
  @NonNull
  public final FrameLayout flAllSeat;

  @NonNull
  public final ImageView ivAllSeat;

  @NonNull
  public final UIImageView ivSendAudition;

  @NonNull
  public final UIImageView ivSendChartered;

  @NonNull
  public final UIImageView ivSendJukebox;

  @NonNull
  public final ImageView ivSingDes;

  @NonNull
  public final ImageView ivSingPriceDes;

  @NonNull
  public final LinearLayout llAuditionTip;

  @NonNull
  public final LinearLayout llCharteredTip;

  @NonNull
  public final LinearLayout llJukeboxTip;

  @NonNull
  public final LinearLayout llSelectSeat;

  /**
   * Holds no separate view, so any change made through rootCopy shows on rootView as well.
   */
  @NonNull
  public final BlurringFrameLayout rootCopy;

  @NonNull
  public final RelativeLayout rlAudition;

  @NonNull
  public final RelativeLayout rlJukebox;

  @NonNull
  public final RelativeLayout rlSendChartered;

  /**
   * bind() only finds this list and sets no adapter or layout manager, so the caller must attach
   * both before any items can appear.
   */
  @NonNull
  public final RecyclerView rvSelectSeat;

  @NonNull
  public final UITextView tvAllSeatName;

  @NonNull
  public final TextView tvAuditionTip;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCharteredTip;

  @NonNull
  public final UITextView tvChooseOne;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvJukeboxTip;

  /**
   * Typed UILinearLayout despite the tv prefix, so TextView methods such as setText are not
   * available on it.
   */
  @NonNull
  public final UILinearLayout tvRecharge;

  @NonNull
  public final TextView tvSendAuditionName;

  @NonNull
  public final TextView tvSendAuditionPrice;

  @NonNull
  public final TextView tvSendCharteredPrice;

  @NonNull
  public final TextView tvSendJukeboxName;

  @NonNull
  public final TextView tvSendJukeboxPrice;

  @NonNull
  public final TextView tvSendTip;

  /**
   * Last field and last lookup in bind(). Adding a view means adding a field, a constructor
   * parameter in the matching place, and a lookup before the return.
   */
  @NonNull
  public final TextView tvSingPriceDes;

  public DialogRoomSendSingBinding(@NonNull BlurringFrameLayout rootView,
      @NonNull FrameLayout flAllSeat, @NonNull ImageView ivAllSeat,
      @NonNull UIImageView ivSendAudition, @NonNull UIImageView ivSendChartered,
      @NonNull UIImageView ivSendJukebox, @NonNull ImageView ivSingDes,
      @NonNull ImageView ivSingPriceDes, @NonNull LinearLayout llAuditionTip,
      @NonNull LinearLayout llCharteredTip, @NonNull LinearLayout llJukeboxTip,
      @NonNull LinearLayout llSelectSeat, @NonNull BlurringFrameLayout rootCopy,
      @NonNull RelativeLayout rlAudition, @NonNull RelativeLayout rlJukebox,
      @NonNull RelativeLayout rlSendChartered, @NonNull RecyclerView rvSelectSeat,
      @NonNull UITextView tvAllSeatName, @NonNull TextView tvAuditionTip,
      @NonNull TextView tvBalance, @NonNull TextView tvCharteredTip, @NonNull UITextView tvChooseOne,
      @NonNull TextView tvDiamond, @NonNull TextView tvJukeboxTip,
      @NonNull UILinearLayout tvRecharge, @NonNull TextView tvSendAuditionName,
      @NonNull TextView tvSendAuditionPrice, @NonNull TextView tvSendCharteredPrice,
      @NonNull TextView tvSendJukeboxName, @NonNull TextView tvSendJukeboxPrice,
      @NonNull TextView tvSendTip, @NonNull TextView tvSingPriceDes) {
    // Plain field copies in parameter order; nothing here touches the views, so constructing a
    // binding has no effect on the layout.
    this.rootView = rootView;
    this.flAllSeat = flAllSeat;
    this.ivAllSeat = ivAllSeat;
    this.ivSendAudition = ivSendAudition;
    this.ivSendChartered = ivSendChartered;
    this.ivSendJukebox = ivSendJukebox;
    this.ivSingDes = ivSingDes;
    this.ivSingPriceDes = ivSingPriceDes;
    this.llAuditionTip = llAuditionTip;
    this.llCharteredTip = llCharteredTip;
    this.llJukeboxTip = llJukeboxTip;
    this.llSelectSeat = llSelectSeat;
    this.rootCopy = rootCopy;
    this.rlAudition = rlAudition;
    this.rlJukebox = rlJukebox;
    this.rlSendChartered = rlSendChartered;
    this.rvSelectSeat = rvSelectSeat;
    this.tvAllSeatName = tvAllSeatName;
    this.tvAuditionTip = tvAuditionTip;
    this.tvBalance = tvBalance;
    this.tvCharteredTip = tvCharteredTip;
    this.tvChooseOne = tvChooseOne;
    this.tvDiamond = tvDiamond;
    this.tvJukeboxTip = tvJukeboxTip;
    this.tvRecharge = tvRecharge;
    this.tvSendAuditionName = tvSendAuditionName;
    this.tvSendAuditionPrice = tvSendAuditionPrice;
    this.tvSendCharteredPrice = tvSendCharteredPrice;
    this.tvSendJukeboxName = tvSendJukeboxName;
    this.tvSendJukeboxPrice = tvSendJukeboxPrice;
    this.tvSendTip = tvSendTip;
    this.tvSingPriceDes = tvSingPriceDes;
  }

  /**
   * Covariant return type: callers get the BlurringFrameLayout without casting the View that the
   * ViewBinding interface promises.
   */
  @Override
  @NonNull
  public BlurringFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Pass the main of this dialog layout after inflation. Example: if tv_balance is absent but
   * every earlier id exists, the seventeen lookups before it succeed, the cast succeeds, id is
   * left at R.id.tv_balance, and the thrown message names that entry.
   */
  @NonNull
  public static DialogRoomSendSingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // break missingId leaves this block and falls to the throw below, while a full run returns
    // from inside it. The label and the later String missingId live in separate namespaces, so
    // reusing the name is legal Java.
    missingId: {
      // findChildViewById is generic and takes its type from the local it is assigned to. A view
      // with this id but of another class therefore throws ClassCastException on assignment
      // instead of being reported as missing.
      id = R.id.flAllSeat;
      // Lookups search the children of rootView, so an id set on the main view itself would not be
      // found here.
      FrameLayout flAllSeat = ViewBindings.findChildViewById(rootView, id);
      if (flAllSeat == null) {
        break missingId;
      }

      // Children are searched in order and the first subtree holding the id wins, so if the id
      // repeats elsewhere in the tree, only the earliest copy is bound.
      id = R.id.ivAllSeat;
      ImageView ivAllSeat = ViewBindings.findChildViewById(rootView, id);
      if (ivAllSeat == null) {
        break missingId;
      }

      id = R.id.iv_send_audition;
      UIImageView ivSendAudition = ViewBindings.findChildViewById(rootView, id);
      if (ivSendAudition == null) {
        break missingId;
      }

      id = R.id.iv_send_chartered;
      UIImageView ivSendChartered = ViewBindings.findChildViewById(rootView, id);
      if (ivSendChartered == null) {
        break missingId;
      }

      id = R.id.iv_send_jukebox;
      UIImageView ivSendJukebox = ViewBindings.findChildViewById(rootView, id);
      if (ivSendJukebox == null) {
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

      id = R.id.ll_audition_tip;
      LinearLayout llAuditionTip = ViewBindings.findChildViewById(rootView, id);
      if (llAuditionTip == null) {
        break missingId;
      }

      id = R.id.ll_chartered_tip;
      LinearLayout llCharteredTip = ViewBindings.findChildViewById(rootView, id);
      if (llCharteredTip == null) {
        break missingId;
      }

      id = R.id.ll_jukebox_tip;
      LinearLayout llJukeboxTip = ViewBindings.findChildViewById(rootView, id);
      if (llJukeboxTip == null) {
        break missingId;
      }

      id = R.id.llSelectSeat;
      LinearLayout llSelectSeat = ViewBindings.findChildViewById(rootView, id);
      if (llSelectSeat == null) {
        break missingId;
      }

      // The main is taken by cast, not by lookup. If rootView is not a BlurringFrameLayout this
      // throws ClassCastException, but only after the eleven lookups above succeed; an earlier
      // missing view is reported first.
      BlurringFrameLayout main = (BlurringFrameLayout) rootView;
      // Lookups resume after the cast. The cast's position only changes which failure is reported
      // first, never what a successful binding contains.
      id = R.id.rl_audition;
      RelativeLayout rlAudition = ViewBindings.findChildViewById(rootView, id);
      if (rlAudition == null) {
        break missingId;
      }

      id = R.id.rl_jukebox;
      RelativeLayout rlJukebox = ViewBindings.findChildViewById(rootView, id);
      if (rlJukebox == null) {
        break missingId;
      }

      id = R.id.rl_send_chartered;
      RelativeLayout rlSendChartered = ViewBindings.findChildViewById(rootView, id);
      if (rlSendChartered == null) {
        break missingId;
      }

      id = R.id.rvSelectSeat;
      RecyclerView rvSelectSeat = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectSeat == null) {
        break missingId;
      }

      id = R.id.tvAllSeatName;
      UITextView tvAllSeatName = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSeatName == null) {
        break missingId;
      }

      id = R.id.tv_audition_tip;
      TextView tvAuditionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditionTip == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_chartered_tip;
      TextView tvCharteredTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCharteredTip == null) {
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

      id = R.id.tv_jukebox_tip;
      TextView tvJukeboxTip = ViewBindings.findChildViewById(rootView, id);
      if (tvJukeboxTip == null) {
        break missingId;
      }

      // The layout must declare a UILinearLayout or a subclass under tv_recharge for the implicit
      // cast on this assignment to pass.
      id = R.id.tv_recharge;
      UILinearLayout tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_send_audition_name;
      TextView tvSendAuditionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAuditionName == null) {
        break missingId;
      }

      id = R.id.tv_send_audition_price;
      TextView tvSendAuditionPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAuditionPrice == null) {
        break missingId;
      }

      id = R.id.tv_send_chartered_price;
      TextView tvSendCharteredPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCharteredPrice == null) {
        break missingId;
      }

      id = R.id.tv_send_jukebox_name;
      TextView tvSendJukeboxName = ViewBindings.findChildViewById(rootView, id);
      if (tvSendJukeboxName == null) {
        break missingId;
      }

      id = R.id.tv_send_jukebox_price;
      TextView tvSendJukeboxPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSendJukeboxPrice == null) {
        break missingId;
      }

      id = R.id.tv_send_tip;
      TextView tvSendTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTip == null) {
        break missingId;
      }

      // Last lookup: once it passes, every local above is non-null and control cannot reach the
      // throw.
      id = R.id.tv_sing_price_des;
      TextView tvSingPriceDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSingPriceDes == null) {
        break missingId;
      }

      // The cast main appears twice: once as rootView and once, through main, as rootCopy, so both
      // fields point to the same view. The argument order must match the constructor exactly. Many
      // neighbouring parameters share a type, so a swap would still compile.
      return new DialogRoomSendSingBinding((BlurringFrameLayout) rootView, flAllSeat, ivAllSeat,
          ivSendAudition, ivSendChartered, ivSendJukebox, ivSingDes, ivSingPriceDes,
          llAuditionTip, llCharteredTip, llJukeboxTip, llSelectSeat, main, rlAudition, rlJukebox,
          rlSendChartered, rvSelectSeat, tvAllSeatName, tvAuditionTip, tvBalance, tvCharteredTip,
          tvChooseOne, tvDiamond, tvJukeboxTip, tvRecharge, tvSendAuditionName, tvSendAuditionPrice,
          tvSendCharteredPrice, tvSendJukeboxName, tvSendJukeboxPrice, tvSendTip, tvSingPriceDes);
    }
    // Reached only by a break, with id still holding the lookup that failed. getResourceName
    // returns the package:type/entry form, so a miss on R.id.tvChooseOne gives a message ending in
    // id/tvChooseOne.
    String missingId = rootView.getResources().getResourceName(id);
    // bind() never returns null. A mismatched layout always ends in this exception, so callers
    // detect it with a catch, not a null test.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
