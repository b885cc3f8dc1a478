/*
 * Gives typed access to the views of the withdraw layout R.layout.fragement_withdraw, plus a
 * nested binding for its included title bar. inflate builds the view tree and passes its root to
 * bind; callers that already have a root can call bind directly. bind looks up every required
 * child by ID before it constructs anything. So an instance exists only when each field is
 * non-null and points into the tree that getRoot returns. If any ID is absent, bind throws instead
 * of returning a partial binding.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.TextImageView;
import me.ktx.helper.widget.alpha.UITextView;

/**
 * Every field is final and is set once in the constructor. To bind a new view tree, call bind or
 * inflate again; an existing instance cannot be updated.
 */
public final class FragementWithdrawBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final EditText edMoney;

  @NonNull
  public final EditText edVerCode;

  @NonNull
  public final ImageView ivBlank;

  @NonNull
  public final ImageView ivTelPhone;

  @NonNull
  public final ImageView ivVerCode;

  /**
   * This is the root under a second name. bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LinearLayout rlBottom;

  /**
   * Holds the title bar's own binding rather than the raw view, so the title bar's children are
   * reached through this object.
   */
  @NonNull
  public final ViewTitleBarBinding titleBar;

  @NonNull
  public final TextView tvBlankName;

  @NonNull
  public final TextView tvBlankNum;

  @NonNull
  public final TextImageView tvCheckoutCard;

  @NonNull
  public final TextView tvFee;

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
  public final TextView tvTiXianBalance;

  @NonNull
  public final TextView tvVerCode;

  @NonNull
  public final UITextView tvWithdraw;

  @NonNull
  public final TextView tvWithdrawBalance;

  /**
   * Takes views already located by bind. There, rootView and main receive the same
   * RelativeLayout instance.
   */
  public FragementWithdrawBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbAgreement,
      @NonNull EditText edMoney, @NonNull EditText edVerCode, @NonNull ImageView ivBlank,
      @NonNull ImageView ivTelPhone, @NonNull ImageView ivVerCode, @NonNull RelativeLayout main,
      @NonNull LinearLayout rlBottom, @NonNull ViewTitleBarBinding titleBar,
      @NonNull TextView tvBlankName, @NonNull TextView tvBlankNum,
      @NonNull TextImageView tvCheckoutCard, @NonNull TextView tvFee,
      @NonNull TextView tvLoginAgree, @NonNull TextView tvPhone,
      @NonNull TextView tvRegistrationProtocol, @NonNull TextView tvSend,
      @NonNull TextView tvTelPhone, @NonNull TextView tvTiXianBalance, @NonNull TextView tvVerCode,
      @NonNull UITextView tvWithdraw, @NonNull TextView tvWithdrawBalance) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.edMoney = edMoney;
    this.edVerCode = edVerCode;
    this.ivBlank = ivBlank;
    this.ivTelPhone = ivTelPhone;
    this.ivVerCode = ivVerCode;
    this.main = main;
    this.rlBottom = rlBottom;
    this.titleBar = titleBar;
    this.tvBlankName = tvBlankName;
    this.tvBlankNum = tvBlankNum;
    this.tvCheckoutCard = tvCheckoutCard;
    this.tvFee = tvFee;
    this.tvLoginAgree = tvLoginAgree;
    this.tvPhone = tvPhone;
    this.tvRegistrationProtocol = tvRegistrationProtocol;
    this.tvSend = tvSend;
    this.tvTelPhone = tvTelPhone;
    this.tvTiXianBalance = tvTiXianBalance;
    this.tvVerCode = tvVerCode;
    this.tvWithdraw = tvWithdraw;
    this.tvWithdrawBalance = tvWithdrawBalance;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it in one call. parent may be null only when attachToParent is
   * false, because attaching calls parent.addView.
   */
  @NonNull
  public static FragementWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. A non-null parent still supplies
    // layout params for the root; attaching, when requested, is done by hand below.
    View root = inflater.inflate(R.layout.fragement_withdraw, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, so when attachToParent is true the returned root
      // already belongs to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree that is already inflated. The required IDs are looked up one at a time under
   * rootView. The first lookup that returns null ends the search, so each call reports at most one
   * missing view even when several are absent.
   */
  @NonNull
  public static FragementWithdrawBinding bind(@NonNull View rootView) {
    // Look up every required child; the first one missing is reported by its resource name.
    int id;
    // A failed lookup leaves this labeled block with a plain break, which skips the return. id
    // still holds the ID that was just tried, and the code after the block turns it into a name.
    missingId: {
      id = R.id.cb_xieyi;
      // findChildViewById is generic, so its result is cast to CheckBox at this assignment. A view
      // of another type under this ID throws ClassCastException before the null check runs.
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.ed_money;
      EditText edMoney = ViewBindings.findChildViewById(rootView, id);
      if (edMoney == null) {
        break missingId;
      }

      id = R.id.ed_ver_code;
      EditText edVerCode = ViewBindings.findChildViewById(rootView, id);
      if (edVerCode == null) {
        break missingId;
      }

      id = R.id.iv_blank;
      ImageView ivBlank = ViewBindings.findChildViewById(rootView, id);
      if (ivBlank == null) {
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

      // The root itself is used here, with no lookup. If the root is not a RelativeLayout, the
      // cast throws ClassCastException; id is left unchanged, so that failure does not go through
      // the missing-ID message.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rl_bottom;
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up as a plain View with no type check; the view is passed as-is to
      // ViewTitleBarBinding.bind.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested binding is built inside the block, before the remaining lookups run. Any
      // exception it throws therefore leaves this bind before those lookups.
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      id = R.id.tv_blank_name;
      TextView tvBlankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBlankName == null) {
        break missingId;
      }

      id = R.id.tv_blank_num;
      TextView tvBlankNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBlankNum == null) {
        break missingId;
      }

      id = R.id.tv_checkout_card;
      TextImageView tvCheckoutCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutCard == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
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

      id = R.id.tv_ti_xian_balance;
      TextView tvTiXianBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTiXianBalance == null) {
        break missingId;
      }

      id = R.id.tv_ver_code;
      TextView tvVerCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVerCode == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      UITextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_balance;
      TextView tvWithdrawBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawBalance == null) {
        break missingId;
      }

      // main is passed twice: once as rootView, which getRoot returns, and once as the
      // main field.
      return new FragementWithdrawBinding(main, cbAgreement, edMoney, edVerCode,
          ivBlank, ivTelPhone, ivVerCode, main, rlBottom, binding_titleBar, tvBlankName,
          tvBlankNum, tvCheckoutCard, tvFee, tvLoginAgree, tvPhone, tvRegistrationProtocol, tvSend,
          tvTelPhone, tvTiXianBalance, tvVerCode, tvWithdraw, tvWithdrawBalance);
    }
    // Reached only through a break. getResourceName turns the numeric ID into
    // "package:type/entry", e.g. "com.lanvetor.live:id/tv_fee".
    String missingId = rootView.getResources().getResourceName(id);
    // The error is an unchecked NullPointerException that carries the resource name, so bind
    // declares no checked exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
