/*
 * Maps a LinearLayout-rooted layout of text inputs, a check box, images, labels and a status bar
 * view onto twenty-five typed fields. inflate builds the layout and hands its root to bind. bind
 * looks up twenty-three children by ID, reuses the root as main, and passes everything to the
 * constructor in its parameter order. A missing child stops construction with a
 * NullPointerException that names the resource, so an instance always holds every view.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.StatusBarView;

public final class FragementAlipayWithdrawNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbXieyi;

  @NonNull
  public final TextView centerTitle;

  /**
   * main refers to the same LinearLayout as rootView, so changes made through either field act on
   * one view.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final EditText edAlipayName;

  /**
   * edCard is declared as a TextView, unlike the EditText fields edAlipayName and edVerCode, so
   * only TextView methods are reachable through it without a cast.
   */
  @NonNull
  public final TextView edCard;

  @NonNull
  public final EditText edVerCode;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivAbout;

  @NonNull
  public final ImageView ivAlipayName;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivTelPhone;

  @NonNull
  public final ImageView ivVerCode;

  @NonNull
  public final LinearLayout rlBack;

  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TextView tvAlipayName;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvLoginAgree;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRegistrationProtocol;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTelPhone;

  @NonNull
  public final TextView tvVerCode;

  /**
   * Parameter order differs from field order, with main after ivVerCode. The call in bind
   * must keep this exact order, because many neighbours share a type and a swap would still
   * compile.
   */
  public FragementAlipayWithdrawNewBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbXieyi, @NonNull TextView centerTitle, @NonNull EditText edAlipayName,
      @NonNull TextView edCard, @NonNull EditText edVerCode, @NonNull ImageView imgBack,
      @NonNull ImageView ivAbout, @NonNull ImageView ivAlipayName, @NonNull ImageView ivCard,
      @NonNull ImageView ivTelPhone, @NonNull ImageView ivVerCode,
      @NonNull LinearLayout main, @NonNull LinearLayout rlBack,
      @NonNull LinearLayout rlBottom, @NonNull StatusBarView statusBar,
      @NonNull TextView tvAlipayName, @NonNull TextView tvApply, @NonNull TextView tvCard,
      @NonNull TextView tvLoginAgree, @NonNull TextView tvPhone,
      @NonNull TextView tvRegistrationProtocol, @NonNull TextView tvSend,
      @NonNull TextView tvTelPhone, @NonNull TextView tvVerCode) {
    // The constructor only stores references and checks nothing; @NonNull is not enforced at
    // runtime. A caller other than bind must pass non-null views in the right slots itself.
    this.rootView = rootView;
    this.cbXieyi = cbXieyi;
    this.centerTitle = centerTitle;
    this.edAlipayName = edAlipayName;
    this.edCard = edCard;
    this.edVerCode = edVerCode;
    this.imgBack = imgBack;
    this.ivAbout = ivAbout;
    this.ivAlipayName = ivAlipayName;
    this.ivCard = ivCard;
    this.ivTelPhone = ivTelPhone;
    this.ivVerCode = ivVerCode;
    this.main = main;
    this.rlBack = rlBack;
    this.rlBottom = rlBottom;
    this.statusBar = statusBar;
    this.tvAlipayName = tvAlipayName;
    this.tvApply = tvApply;
    this.tvCard = tvCard;
    this.tvLoginAgree = tvLoginAgree;
    this.tvPhone = tvPhone;
    this.tvRegistrationProtocol = tvRegistrationProtocol;
    this.tvSend = tvSend;
    this.tvTelPhone = tvTelPhone;
    this.tvVerCode = tvVerCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // getRoot and main both yield this same view, since bind stores the root in both fields.
    return rootView;
  }

  @NonNull
  public static FragementAlipayWithdrawNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters for the root,
    // while attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragement_alipay_withdraw_new, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it. When
    // attachToParent is false, a null parent is accepted and the root is returned unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a child is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragementAlipayWithdrawNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // id is reassigned before each lookup, so when a break leaves this block it holds exactly the
    // ID of the view that was not found.
    missingId: {
      id = R.id.cb_xieyi;
      // findChildViewById is generic, so the checked cast to each variable's type happens at the
      // assignment. A view with the right ID but an unrelated class throws ClassCastException here
      // instead of taking the missing-ID path.
      CheckBox cbXieyi = ViewBindings.findChildViewById(rootView, id);
      if (cbXieyi == null) {
        break missingId;
      }

      id = R.id.center_title;
      TextView centerTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerTitle == null) {
        break missingId;
      }

      id = R.id.ed_alipay_name;
      EditText edAlipayName = ViewBindings.findChildViewById(rootView, id);
      if (edAlipayName == null) {
        break missingId;
      }

      id = R.id.ed_card;
      TextView edCard = ViewBindings.findChildViewById(rootView, id);
      if (edCard == null) {
        break missingId;
      }

      id = R.id.ed_ver_code;
      EditText edVerCode = ViewBindings.findChildViewById(rootView, id);
      if (edVerCode == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.iv_about;
      ImageView ivAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.iv_alipay_name;
      ImageView ivAlipayName = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipayName == null) {
        break missingId;
      }

      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_tel_phone;
      ImageView ivTelPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivTelPhone == null) {
        break missingId;
      }

      id = R.id.iv_ver_code;
      ImageView ivVerCode = ViewBindings.findChildViewById(rootView, id);
      if (ivVerCode == null) {
        break missingId;
      }

      // main is the root itself, taken without a lookup, so it can never be the missing
      // view and it always equals rootView.
      LinearLayout main = (LinearLayout) rootView;

      // A root that is not a LinearLayout has already failed with ClassCastException on the cast
      // for main, after the first eleven lookups passed. The next possible missing ID after
      // iv_ver_code is rl_back.
      id = R.id.rl_back;
      LinearLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_alipay_name;
      TextView tvAlipayName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipayName == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_login_agree;
      TextView tvLoginAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAgree == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_registration_protocol;
      TextView tvRegistrationProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrationProtocol == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_tel_phone;
      TextView tvTelPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvTelPhone == null) {
        break missingId;
      }

      // tv_ver_code is the last check, so reaching the return below means all twenty-three
      // children were found.
      id = R.id.tv_ver_code;
      TextView tvVerCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVerCode == null) {
        break missingId;
      }

      // Arguments must track the constructor's parameter list, with main placed between ivVerCode
      // and rlBack. The root cast here cannot fail, because the same cast for main has already
      // succeeded.
      return new FragementAlipayWithdrawNewBinding((LinearLayout) rootView, cbXieyi, centerTitle,
          edAlipayName, edCard, edVerCode, imgBack, ivAbout, ivAlipayName, ivCard, ivTelPhone,
          ivVerCode, main, rlBack, rlBottom, statusBar, tvAlipayName, tvApply, tvCard,
          tvLoginAgree, tvPhone, tvRegistrationProtocol, tvSend, tvTelPhone, tvVerCode);
    }
    // Example: if every view except tv_send exists, twenty lookups pass and id equals
    // R.id.tv_send. getResourceName then turns it into a package:id/tv_send name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
