/*
 * Gives typed access to the views of the fragment_input_material layout, rooted in a
 * NestedScrollView and including custom widgets from me.ktx.helper. inflate creates the tree
 * without attaching it, adds it to the parent when asked, and passes it to bind. bind resolves
 * sixteen child ids one by one in a fixed order and builds the binding only after every one is
 * found. The first id that yields null stops the search and is reported by name in a
 * NullPointerException.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.TextImageView;
import me.ktx.helper.widget.alpha.UITextView;

public final class FragmentInputMaterialBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to NestedScrollView only at the end, after all
   * lookups.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final CheckBox cbXieyi;

  @NonNull
  public final EditText editAddress;

  @NonNull
  public final EditText editInfo;

  @NonNull
  public final EditText editTime;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llLevel;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvLoginAgree;

  @NonNull
  public final UITextView tvNextStep;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextImageView tvPriceInfo;

  @NonNull
  public final TextView tvRankLevel;

  @NonNull
  public final TextView tvRegistrationProtocol;

  public FragmentInputMaterialBinding(@NonNull NestedScrollView rootView, @NonNull CheckBox cbXieyi,
      @NonNull EditText editAddress, @NonNull EditText editInfo, @NonNull EditText editTime,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llArea, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llLevel, @NonNull LinearLayout llPrice, @NonNull TextView tvArea,
      @NonNull TextView tvLoginAgree, @NonNull UITextView tvNextStep, @NonNull TextView tvPrice,
      @NonNull TextImageView tvPriceInfo, @NonNull TextView tvRankLevel,
      @NonNull TextView tvRegistrationProtocol) {
    // Stores each reference as given with no checks. The NonNull annotations are not enforced at
    // runtime, so only bind guarantees non-null fields.
    this.rootView = rootView;
    this.cbXieyi = cbXieyi;
    this.editAddress = editAddress;
    this.editInfo = editInfo;
    this.editTime = editTime;
    this.llAddress = llAddress;
    this.llArea = llArea;
    this.llInfo = llInfo;
    this.llLevel = llLevel;
    this.llPrice = llPrice;
    this.tvArea = tvArea;
    this.tvLoginAgree = tvLoginAgree;
    this.tvNextStep = tvNextStep;
    this.tvPrice = tvPrice;
    this.tvPriceInfo = tvPriceInfo;
    this.tvRankLevel = tvRankLevel;
    this.tvRegistrationProtocol = tvRegistrationProtocol;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Adding happens below when attachToParent is
    // true, and a null parent in that case throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.fragment_input_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputMaterialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id is reported. With cb_xieyi and edit_address present but
      // edit_info missing, the checks stop at edit_info and the message names it, whatever else is
      // absent.
      id = R.id.cb_xieyi;
      CheckBox cbXieyi = ViewBindings.findChildViewById(rootView, id);
      if (cbXieyi == null) {
        break missingId;
      }

      id = R.id.edit_address;
      EditText editAddress = ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.edit_info;
      EditText editInfo = ViewBindings.findChildViewById(rootView, id);
      if (editInfo == null) {
        break missingId;
      }

      id = R.id.edit_time;
      EditText editTime = ViewBindings.findChildViewById(rootView, id);
      if (editTime == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_area;
      LinearLayout llArea = ViewBindings.findChildViewById(rootView, id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_level;
      LinearLayout llLevel = ViewBindings.findChildViewById(rootView, id);
      if (llLevel == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_login_agree;
      TextView tvLoginAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAgree == null) {
        break missingId;
      }

      // tv_next_step must be a UITextView and tv_price_info a TextImageView. A plain TextView
      // under either id passes the null check but fails the assignment cast with
      // ClassCastException.
      id = R.id.tv_next_step;
      UITextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      // The id is spelled tv_Price with a capital P and is separate from tv_price_info below; both
      // must exist under their exact names.
      id = R.id.tv_Price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_info;
      TextImageView tvPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceInfo == null) {
        break missingId;
      }

      id = R.id.tv_rank_level;
      TextView tvRankLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvRankLevel == null) {
        break missingId;
      }

      id = R.id.tv_registration_protocol;
      TextView tvRegistrationProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrationProtocol == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; a root of another class throws
      // ClassCastException at this cast.
      return new FragmentInputMaterialBinding((NestedScrollView) rootView, cbXieyi, editAddress,
          editInfo, editTime, llAddress, llArea, llInfo, llLevel, llPrice, tvArea, tvLoginAgree,
          tvNextStep, tvPrice, tvPriceInfo, tvRankLevel, tvRegistrationProtocol);
    }
    // getResourceName gives the id's package:type/entry name for the message. An id unknown to the
    // resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
