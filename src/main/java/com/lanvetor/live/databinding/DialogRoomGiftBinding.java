/*
 * Binds the room gift dialog layout to final fields: a blurred root with a DslTabLayout, a
 * ViewPager2, a seat RecyclerView and many text, image and layout views. bind looks up twenty-six
 * child ids one at a time in a fixed order beneath the inflated root. The first one not found
 * stops the search with a NullPointerException naming it. Once all are found, a single constructor
 * call stores them, with the root filling two fields. The class only holds references and sets no
 * listeners or data.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UIImageView;
import me.ktx.helper.widget.alpha.UILinearLayout;
import me.ktx.helper.widget.alpha.UITextView;
import me.ktx.helper.widget.blur.BlurringFrameLayout;

public final class DialogRoomGiftBinding implements ViewBinding {

  /**
   * This is the view getRoot hands back; since it is the root itself, bind casts it rather than
   * looking it up.
   */
  @NonNull
  public final BlurringFrameLayout rootView;

  /**
   * After rootView, the fields are declared in alphabetical order of their names, and the
   * constructor and bind follow that same order.
   */
  @NonNull
  public final FrameLayout flAllSeat;

  /**
   * Its lookup uses the id ic_select, the only id in bind not written in camel case; the field
   * name is the camel-cased form.
   */
  @NonNull
  public final ImageView icSelect;

  @NonNull
  public final ImageView ivAddZuangshi;

  @NonNull
  public final ImageView ivAllSeat;

  /**
   * Declared as UIImageView rather than a plain ImageView; bind takes the lookup's type from this
   * declaration, so the view under that id must be a UIImageView.
   */
  @NonNull
  public final UIImageView ivSendSingleAvatar;

  @NonNull
  public final UILinearLayout lin;

  @NonNull
  public final UILinearLayout linSendNumber;

  @NonNull
  public final LinearLayout llSelectSeat;

  @NonNull
  public final LinearLayout llSendSingle;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final BlurringFrameLayout main;

  /**
   * Nothing in this class connects page to tabLayout; both are only located and stored.
   */
  @NonNull
  public final ViewPager2 page;

  @NonNull
  public final RecyclerView rvSelectSeat;

  /**
   * Each of the seven tabItem text views, from tabItemActivity to tabItemSpecial, is required by
   * bind; dropping any of them from the layout makes binding fail.
   */
  @NonNull
  public final TextView tabItemActivity;

  @NonNull
  public final TextView tabItemBag;

  @NonNull
  public final TextView tabItemFun;

  @NonNull
  public final TextView tabItemHot;

  @NonNull
  public final TextView tabItemHuiyuan;

  @NonNull
  public final TextView tabItemLove;

  @NonNull
  public final TextView tabItemSpecial;

  /**
   * DslTabLayout comes from the com.angcyo.tablayout library; like every other field, it must
   * exist under its id.
   */
  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final UITextView tvAllSeatName;

  @NonNull
  public final TextView tvChooseOne;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSendGiftZuangshi;

  @NonNull
  public final TextView tvSendSingleName;

  public DialogRoomGiftBinding(
      @NonNull BlurringFrameLayout rootView,
      @NonNull FrameLayout flAllSeat,
      @NonNull ImageView icSelect,
      @NonNull ImageView ivAddZuangshi,
      @NonNull ImageView ivAllSeat,
      @NonNull UIImageView ivSendSingleAvatar,
      @NonNull UILinearLayout lin,
      @NonNull UILinearLayout linSendNumber,
      @NonNull LinearLayout llSelectSeat,
      @NonNull LinearLayout llSendSingle,
      @NonNull LinearLayout llTitle,
      @NonNull BlurringFrameLayout main,
      @NonNull ViewPager2 page,
      @NonNull RecyclerView rvSelectSeat,
      @NonNull TextView tabItemActivity,
      @NonNull TextView tabItemBag,
      @NonNull TextView tabItemFun,
      @NonNull TextView tabItemHot,
      @NonNull TextView tabItemHuiyuan,
      @NonNull TextView tabItemLove,
      @NonNull TextView tabItemSpecial,
      @NonNull DslTabLayout tabLayout,
      @NonNull UITextView tvAllSeatName,
      @NonNull TextView tvChooseOne,
      @NonNull TextView tvNumber,
      @NonNull TextView tvSend,
      @NonNull TextView tvSendGiftZuangshi,
      @NonNull TextView tvSendSingleName) {
    this.rootView = rootView;
    this.flAllSeat = flAllSeat;
    this.icSelect = icSelect;
    this.ivAddZuangshi = ivAddZuangshi;
    this.ivAllSeat = ivAllSeat;
    this.ivSendSingleAvatar = ivSendSingleAvatar;
    this.lin = lin;
    this.linSendNumber = linSendNumber;
    this.llSelectSeat = llSelectSeat;
    this.llSendSingle = llSendSingle;
    this.llTitle = llTitle;
    this.main = main;
    this.page = page;
    this.rvSelectSeat = rvSelectSeat;
    this.tabItemActivity = tabItemActivity;
    this.tabItemBag = tabItemBag;
    this.tabItemFun = tabItemFun;
    this.tabItemHot = tabItemHot;
    this.tabItemHuiyuan = tabItemHuiyuan;
    this.tabItemLove = tabItemLove;
    this.tabItemSpecial = tabItemSpecial;
    this.tabLayout = tabLayout;
    this.tvAllSeatName = tvAllSeatName;
    this.tvChooseOne = tvChooseOne;
    this.tvNumber = tvNumber;
    this.tvSend = tvSend;
    this.tvSendGiftZuangshi = tvSendGiftZuangshi;
    this.tvSendSingleName = tvSendSingleName;
  }

  /**
   * Narrows ViewBinding's View return type to BlurringFrameLayout, so callers can use its own
   * methods without a cast.
   */
  @Override
  @NonNull
  public BlurringFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Requires a root already inflated from the matching layout; it inflates nothing. With
   * twenty-six lookups in sequence, a layout missing several ids reports only the earliest. For
   * example, a layout without both lin and tvSend fails naming lin.
   */
  @NonNull
  public static DialogRoomGiftBinding bind(@NonNull View rootView) {
    // Rewritten before every lookup, so after a break it still holds the id that came back null.
    int id;
    missingId: {
      id = R.id.flAllSeat;
      // findChildViewById searches the root's children and their descendants, never the root
      // itself, and returns null when no view has the id.
      FrameLayout flAllSeat = ViewBindings.findChildViewById(rootView, id);
      if (flAllSeat == null) {
        break missingId;
      }

      id = R.id.ic_select;
      ImageView icSelect = ViewBindings.findChildViewById(rootView, id);
      if (icSelect == null) {
        break missingId;
      }

      id = R.id.ivAddZuangshi;
      ImageView ivAddZuangshi = ViewBindings.findChildViewById(rootView, id);
      if (ivAddZuangshi == null) {
        break missingId;
      }

      id = R.id.ivAllSeat;
      ImageView ivAllSeat = ViewBindings.findChildViewById(rootView, id);
      if (ivAllSeat == null) {
        break missingId;
      }

      id = R.id.ivSendSingleAvatar;
      UIImageView ivSendSingleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSendSingleAvatar == null) {
        break missingId;
      }

      id = R.id.lin;
      UILinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.linSendNumber;
      UILinearLayout linSendNumber = ViewBindings.findChildViewById(rootView, id);
      if (linSendNumber == null) {
        break missingId;
      }

      id = R.id.llSelectSeat;
      LinearLayout llSelectSeat = ViewBindings.findChildViewById(rootView, id);
      if (llSelectSeat == null) {
        break missingId;
      }

      id = R.id.llSendSingle;
      LinearLayout llSendSingle = ViewBindings.findChildViewById(rootView, id);
      if (llSendSingle == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // The cast runs after the ten lookups above. Any of those that is missing is reported as a
      // NullPointerException before a root of the wrong type raises ClassCastException. main
      // then stands for both the rootView and main arguments below.
      final BlurringFrameLayout main = (BlurringFrameLayout) rootView;

      // These lookups run after the root cast, so from here on a missing view is reported only
      // when the root was of the right type.
      id = R.id.page;
      ViewPager2 page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.rvSelectSeat;
      RecyclerView rvSelectSeat = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectSeat == null) {
        break missingId;
      }

      id = R.id.tabItemActivity;
      TextView tabItemActivity = ViewBindings.findChildViewById(rootView, id);
      if (tabItemActivity == null) {
        break missingId;
      }

      id = R.id.tabItemBag;
      TextView tabItemBag = ViewBindings.findChildViewById(rootView, id);
      if (tabItemBag == null) {
        break missingId;
      }

      id = R.id.tabItemFun;
      TextView tabItemFun = ViewBindings.findChildViewById(rootView, id);
      if (tabItemFun == null) {
        break missingId;
      }

      id = R.id.tabItemHot;
      TextView tabItemHot = ViewBindings.findChildViewById(rootView, id);
      if (tabItemHot == null) {
        break missingId;
      }

      id = R.id.tabItemHuiyuan;
      TextView tabItemHuiyuan = ViewBindings.findChildViewById(rootView, id);
      if (tabItemHuiyuan == null) {
        break missingId;
      }

      id = R.id.tabItemLove;
      TextView tabItemLove = ViewBindings.findChildViewById(rootView, id);
      if (tabItemLove == null) {
        break missingId;
      }

      id = R.id.tabItemSpecial;
      TextView tabItemSpecial = ViewBindings.findChildViewById(rootView, id);
      if (tabItemSpecial == null) {
        break missingId;
      }

      // The tab bar is looked up after all seven tab items, so a missing item is reported ahead of
      // a missing tabLayout.
      id = R.id.tabLayout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvAllSeatName;
      UITextView tvAllSeatName = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSeatName == null) {
        break missingId;
      }

      id = R.id.tvChooseOne;
      TextView tvChooseOne = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseOne == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvSendGiftZuangshi;
      TextView tvSendGiftZuangshi = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGiftZuangshi == null) {
        break missingId;
      }

      id = R.id.tvSendSingleName;
      TextView tvSendSingleName = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSingleName == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. Many arguments share the
      // TextView type, so a swap here would still compile but store views under the wrong fields.
      return new DialogRoomGiftBinding(main, flAllSeat, icSelect, ivAddZuangshi, ivAllSeat,
          ivSendSingleAvatar, lin, linSendNumber, llSelectSeat, llSendSingle, llTitle, main,
          page, rvSelectSeat, tabItemActivity, tabItemBag, tabItemFun, tabItemHot, tabItemHuiyuan,
          tabItemLove, tabItemSpecial, tabLayout, tvAllSeatName, tvChooseOne, tvNumber, tvSend,
          tvSendGiftZuangshi, tvSendSingleName);
    }
    // Reached only through a break; getResourceName turns the id into its package:type/name form,
    // for example one ending in id/tvSend, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
