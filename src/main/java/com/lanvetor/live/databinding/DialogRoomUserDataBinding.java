/*
 * Wraps an inflated dialog view tree whose main is a UILinearLayout in a holder of thirty-one
 * final view fields. bind() searches the main's children for twenty-nine ids in a fixed order,
 * casts the main once after the first nineteen succeed, and passes every result to the
 * constructor, which only stores them. getRoot() then returns the main. The first id that is not
 * found stops the sequence and becomes a NullPointerException naming it, so bind() never returns a
 * partial binding.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;
import com.lanvetor.live.app.widget.UserNoView;

import me.ktx.helper.widget.alpha.UIImageView;
import me.ktx.helper.widget.alpha.UILinearLayout;
import me.ktx.helper.widget.blur.BlurringFrameLayout;

/**
 * All fields are required. bind() is the only place that checks them, and it makes rootView and
 * rootCopy one object.
 */
public final class DialogRoomUserDataBinding implements ViewBinding {
  @NonNull
  public final UILinearLayout rootView;

  @NonNull
  public final UIImageView bgMedal;

  /**
   * Found as a child, unlike DialogRoomSendSingBinding, where the BlurringFrameLayout is the main;
   * here the main is the UILinearLayout.
   */
  @NonNull
  public final BlurringFrameLayout blurringView;

  @NonNull
  public final ImageView btnChat;

  @NonNull
  public final ImageView btnInfo;

  @NonNull
  public final ImageView btnLike;

  @NonNull
  public final ImageView btnManager;

  @NonNull
  public final ImageView btnOrder;

  @NonNull
  public final ImageView btnPay;

  @NonNull
  public final ImageView btnReport;

  /**
   * Despite its name, this is a child ConstraintLayout found by lookup, not the main; getRoot()
   * returns rootView instead.
   */
  @NonNull
  public final ConstraintLayout dialogRoot;

  /**
   * A ConstraintLayout Group is a View with its own id, so it is found like any child. It draws
   * nothing itself, and setting its visibility applies to the views it references.
   */
  @NonNull
  public final Group groupMedalTop;

  @NonNull
  public final ImageView ivCharmLogo;

  @NonNull
  public final UIImageView ivHeard;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ImageView ivMedalTop1;

  @NonNull
  public final ImageView ivMedalTop2;

  @NonNull
  public final ImageView ivMedalTop3;

  @NonNull
  public final ImageView ivRichLogo;

  @NonNull
  public final ImageView ivRichLogoBig;

  @NonNull
  public final UILinearLayout rootCopy;

  /**
   * Typed as plain View, so any view class declared under line1 passes the implicit cast; line2
   * works the same way.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView sex;

  @NonNull
  public final RecyclerView tabList;

  @NonNull
  public final TextView tvCharmNumber;

  @NonNull
  public final TextView tvMedalSize;

  @NonNull
  public final TextView tvMedalTitle;

  @NonNull
  public final TextView tvRichNumber;

  /**
   * UserNoView is a project class; the layout must declare it or a subclass under R.id.userNo for
   * bind() to succeed.
   */
  @NonNull
  public final UserNoView userNo;

  /**
   * Only assigns. Parameter order must match the call at the end of bind(); most neighbours share
   * ImageView or TextView types, so a swapped pair would compile and bind the wrong views.
   */
  public DialogRoomUserDataBinding(@NonNull UILinearLayout rootView,
      @NonNull UIImageView bgMedal, @NonNull BlurringFrameLayout blurringView,
      @NonNull ImageView btnChat, @NonNull ImageView btnInfo, @NonNull ImageView btnLike,
      @NonNull ImageView btnManager, @NonNull ImageView btnOrder, @NonNull ImageView btnPay,
      @NonNull ImageView btnReport, @NonNull ConstraintLayout dialogRoot,
      @NonNull Group groupMedalTop, @NonNull ImageView ivCharmLogo, @NonNull UIImageView ivHeard,
      @NonNull ImageView ivMedal, @NonNull ImageView ivMedalTop1, @NonNull ImageView ivMedalTop2,
      @NonNull ImageView ivMedalTop3, @NonNull ImageView ivRichLogo,
      @NonNull ImageView ivRichLogoBig, @NonNull UILinearLayout rootCopy, @NonNull View line1,
      @NonNull View line2, @NonNull TextView name, @NonNull ImageView sex,
      @NonNull RecyclerView tabList, @NonNull TextView tvCharmNumber, @NonNull TextView tvMedalSize,
      @NonNull TextView tvMedalTitle, @NonNull TextView tvRichNumber, @NonNull UserNoView userNo) {
    this.rootView = rootView;
    this.bgMedal = bgMedal;
    this.blurringView = blurringView;
    this.btnChat = btnChat;
    this.btnInfo = btnInfo;
    this.btnLike = btnLike;
    this.btnManager = btnManager;
    this.btnOrder = btnOrder;
    this.btnPay = btnPay;
    this.btnReport = btnReport;
    this.dialogRoot = dialogRoot;
    this.groupMedalTop = groupMedalTop;
    this.ivCharmLogo = ivCharmLogo;
    this.ivHeard = ivHeard;
    this.ivMedal = ivMedal;
    this.ivMedalTop1 = ivMedalTop1;
    this.ivMedalTop2 = ivMedalTop2;
    this.ivMedalTop3 = ivMedalTop3;
    this.ivRichLogo = ivRichLogo;
    this.ivRichLogoBig = ivRichLogoBig;
    this.rootCopy = rootCopy;
    this.line1 = line1;
    this.line2 = line2;
    this.name = name;
    this.sex = sex;
    this.tabList = tabList;
    this.tvCharmNumber = tvCharmNumber;
    this.tvMedalSize = tvMedalSize;
    this.tvMedalTitle = tvMedalTitle;
    this.tvRichNumber = tvRichNumber;
    this.userNo = userNo;
  }

  /**
   * Returns the UILinearLayout main without a cast; it is the same object as rootCopy.
   */
  @Override
  @NonNull
  public UILinearLayout getRoot() {
    return rootView;
  }

  /**
   * Pass the main of this dialog layout after inflation. Example: if every id through
   * ivRichLogoBig exists but line1 is absent, the nineteen lookups and the cast succeed, id is set
   * to R.id.line1, its lookup returns null, and the message names line1.
   */
  @NonNull
  public static DialogRoomUserDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Control leaves this block either by the return at its end or by break missingId, which skips
    // to the throw with id still holding the failed lookup.
    missingId: {
      // findChildViewById returns null at once when rootView is not a ViewGroup, so such a main is
      // reported here as a missing bgMedal, before the cast below.
      id = R.id.bgMedal;
      UIImageView bgMedal = ViewBindings.findChildViewById(rootView, id);
      if (bgMedal == null) {
        break missingId;
      }

      // The lookup's generic type comes from the declared local. A view with this id but of
      // another class therefore fails on assignment with ClassCastException rather than being
      // reported as missing.
      id = R.id.blurringView;
      BlurringFrameLayout blurringView = ViewBindings.findChildViewById(rootView, id);
      if (blurringView == null) {
        break missingId;
      }

      id = R.id.btnChat;
      ImageView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      ImageView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btnLike;
      ImageView btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btnManager;
      ImageView btnManager = ViewBindings.findChildViewById(rootView, id);
      if (btnManager == null) {
        break missingId;
      }

      id = R.id.btnOrder;
      ImageView btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.btnPay;
      ImageView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btnReport;
      ImageView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      // Children are searched in order and the first subtree holding the id wins, so a repeated id
      // elsewhere in the tree is not the one bound.
      id = R.id.dialogRoot;
      ConstraintLayout dialogRoot = ViewBindings.findChildViewById(rootView, id);
      if (dialogRoot == null) {
        break missingId;
      }

      id = R.id.groupMedalTop;
      Group groupMedalTop = ViewBindings.findChildViewById(rootView, id);
      if (groupMedalTop == null) {
        break missingId;
      }

      id = R.id.ivCharmLogo;
      ImageView ivCharmLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCharmLogo == null) {
        break missingId;
      }

      id = R.id.ivHeard;
      UIImageView ivHeard = ViewBindings.findChildViewById(rootView, id);
      if (ivHeard == null) {
        break missingId;
      }

      id = R.id.ivMedal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.ivMedalTop1;
      ImageView ivMedalTop1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMedalTop1 == null) {
        break missingId;
      }

      id = R.id.ivMedalTop2;
      ImageView ivMedalTop2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMedalTop2 == null) {
        break missingId;
      }

      id = R.id.ivMedalTop3;
      ImageView ivMedalTop3 = ViewBindings.findChildViewById(rootView, id);
      if (ivMedalTop3 == null) {
        break missingId;
      }

      id = R.id.ivRichLogo;
      ImageView ivRichLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRichLogo == null) {
        break missingId;
      }

      id = R.id.ivRichLogoBig;
      ImageView ivRichLogoBig = ViewBindings.findChildViewById(rootView, id);
      if (ivRichLogoBig == null) {
        break missingId;
      }

      // The cast sits between lookups. A main that is not a UILinearLayout throws
      // ClassCastException only after the nineteen lookups above succeed, and the ten below are
      // never tried. root is later passed as rootCopy.
      UILinearLayout root = (UILinearLayout) rootView;
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sex;
      ImageView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.tabList;
      RecyclerView tabList = ViewBindings.findChildViewById(rootView, id);
      if (tabList == null) {
        break missingId;
      }

      id = R.id.tvCharmNumber;
      TextView tvCharmNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmNumber == null) {
        break missingId;
      }

      id = R.id.tvMedalSize;
      TextView tvMedalSize = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalSize == null) {
        break missingId;
      }

      id = R.id.tvMedalTitle;
      TextView tvMedalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalTitle == null) {
        break missingId;
      }

      id = R.id.tvRichNumber;
      TextView tvRichNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRichNumber == null) {
        break missingId;
      }

      // Final lookup; once it passes, no break remains and the return below always runs.
      id = R.id.userNo;
      UserNoView userNo = ViewBindings.findChildViewById(rootView, id);
      if (userNo == null) {
        break missingId;
      }

      // This second cast of rootView acts on the object already cast to root, so it cannot fail
      // here.
      return new DialogRoomUserDataBinding((UILinearLayout) rootView, bgMedal, blurringView,
          btnChat, btnInfo, btnLike, btnManager, btnOrder, btnPay, btnReport, dialogRoot,
          groupMedalTop, ivCharmLogo, ivHeard, ivMedal, ivMedalTop1, ivMedalTop2, ivMedalTop3,
          ivRichLogo, ivRichLogoBig, root, line1, line2, name, sex, tabList, tvCharmNumber,
          tvMedalSize, tvMedalTitle, tvRichNumber, userNo);
    }
    // Reached only by a break. getResourceName gives the package:type/entry form, so a missing
    // tabList yields a message ending in id/tabList.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatched layout always ends in this throw and never in a null return, so callers must
    // catch the exception rather than test the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
