/*
 * Gives typed access to the views of the layout R.layout.fragement_withdraw_new, whose root is a
 * LinearLayout. This layout has a status bar view, a back row and card fields, and it has no
 * included title-bar binding. inflate builds the tree and passes it to bind. bind finds every
 * required child by ID and constructs the object only after all lookups succeed, so no field is
 * ever null. A missing ID ends bind with an exception naming that ID, and the root is available
 * through getRoot.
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

/**
 * Immutable once constructed: every field is final and is assigned only in the constructor.
 */
public final class FragementWithdrawNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final EditText edCard;

  @NonNull
  public final EditText edVerCode;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivAbout;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivTelPhone;

  @NonNull
  public final ImageView ivVerCode;

  /**
   * The same LinearLayout as rootView. bind casts the root to produce it instead of searching for
   * a child.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout rlBack;

  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvLoginAgree;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRegistrationProtocol;

  @NonNull
  public final TextView tvSend;

  /**
   * Unlike tvPhone and the other tv-prefixed fields, this field is an EditText, so its text can be
   * changed through this reference.
   */
  @NonNull
  public final EditText tvTelPhone;

  @NonNull
  public final TextView tvTitleDesc;

  @NonNull
  public final TextView tvVerCode;

  /**
   * Takes views already located by bind. There, rootView and main receive the same
   * LinearLayout instance.
   */
  public FragementWithdrawNewBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbAgreement, @NonNull TextView tvCenterTitle, @NonNull EditText edCard,
      @NonNull EditText edVerCode, @NonNull ImageView imgBack, @NonNull ImageView ivAbout,
      @NonNull ImageView ivCard, @NonNull ImageView ivClear, @NonNull ImageView ivTelPhone,
      @NonNull ImageView ivVerCode, @NonNull LinearLayout main, @NonNull LinearLayout rlBack,
      @NonNull LinearLayout rlBottom, @NonNull StatusBarView statusBar, @NonNull TextView tvApply,
      @NonNull TextView tvCard, @NonNull TextView tvLoginAgree, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvRegistrationProtocol,
      @NonNull TextView tvSend, @NonNull EditText tvTelPhone, @NonNull TextView tvTitleDesc,
      @NonNull TextView tvVerCode) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.tvCenterTitle = tvCenterTitle;
    this.edCard = edCard;
    this.edVerCode = edVerCode;
    this.imgBack = imgBack;
    this.ivAbout = ivAbout;
    this.ivCard = ivCard;
    this.ivClear = ivClear;
    this.ivTelPhone = ivTelPhone;
    this.ivVerCode = ivVerCode;
    this.main = main;
    this.rlBack = rlBack;
    this.rlBottom = rlBottom;
    this.statusBar = statusBar;
    this.tvApply = tvApply;
    this.tvCard = tvCard;
    this.tvLoginAgree = tvLoginAgree;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvRegistrationProtocol = tvRegistrationProtocol;
    this.tvSend = tvSend;
    this.tvTelPhone = tvTelPhone;
    this.tvTitleDesc = tvTitleDesc;
    this.tvVerCode = tvVerCode;
  }

  /**
   * Narrows the return type to LinearLayout, so callers need no cast to use it as one.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it. attachToParent set to true requires a non-null parent,
   * because the code calls parent.addView.
   */
  @NonNull
  public static FragementWithdrawNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply the root's layout
    // params. Attaching happens only in the branch below.
    View root = inflater.inflate(R.layout.fragement_withdraw_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root goes to bind whether or not it was attached; the binding is the same in both cases.
    return bind(root);
  }

  /**
   * Resolves each required ID under rootView in a fixed order. The first ID that is not found
   * decides the error message. The root must be a LinearLayout, because it is cast to one during
   * the lookups.
   */
  @NonNull
  public static FragementWithdrawNewBinding bind(@NonNull View rootView) {
    // Look up every required child; the first one missing is reported by its resource name.
    int id;
    // A break from this labeled block skips the constructor call. Because id was set just before
    // each lookup, it names the lookup that failed.
    missingId: {
      id = R.id.cb_xieyi;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      // The field tvCenterTitle is bound to the ID center_title. When editing the layout, keep
      // this ID, because that is what the lookup matches.
      id = R.id.center_title;
      TextView tvCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = R.id.ed_card;
      EditText edCard = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      // This ID is spelled ivClear, not in the underscore form used by the other IDs. The layout
      // must declare exactly this spelling, or this lookup fails.
      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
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

      // No lookup here; the root doubles as main. A root of another type throws
      // ClassCastException, and since id is not updated, this failure is not reported through the
      // missing-ID path.
      LinearLayout main = (LinearLayout) rootView;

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
      // The generic result is cast to StatusBarView at this assignment, so a view of another type
      // under status_bar throws ClassCastException instead of breaking out of the block.
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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
      // The ID tv_tel_phone is bound as an EditText named tvTelPhone. If the layout's view at this
      // ID is not an EditText, the assignment throws ClassCastException.
      EditText tvTelPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvTelPhone == null) {
        break missingId;
      }

      id = R.id.tv_title_desc;
      TextView tvTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDesc == null) {
        break missingId;
      }

      id = R.id.tv_ver_code;
      TextView tvVerCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVerCode == null) {
        break missingId;
      }

      // main fills both the rootView slot returned by getRoot and the main field.
      return new FragementWithdrawNewBinding(main, cbAgreement,
          tvCenterTitle, edCard, edVerCode, imgBack, ivAbout, ivCard, ivClear, ivTelPhone, ivVerCode,
          main, rlBack, rlBottom, statusBar, tvApply, tvCard, tvLoginAgree, tvName, tvPhone,
          tvRegistrationProtocol, tvSend, tvTelPhone, tvTitleDesc, tvVerCode);
    }
    // Reached only by a break. The numeric ID becomes a readable name such as
    // "com.lanvetor.live:id/tv_apply".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException whose message includes the
    // resolved ID name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
