/*
 * Binds the views of fragment_reg_info: inflate builds the tree, and bind checks for each required
 * child id in turn, throwing with the first missing id's resource name. It looks up three
 * UILinearLayout views, one UITextView and three TextViews.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UILinearLayout;
import me.ktx.helper.widget.alpha.UITextView;

/**
 * Binding for fragment_reg_info. rootView and main are the same FrameLayout object, so
 * either field can be used for the root.
 */
public final class FragmentRegInfoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final UILinearLayout birthdayPicker;

  @NonNull
  public final UILinearLayout btnBoy;

  @NonNull
  public final UILinearLayout btnGirl;

  @NonNull
  public final UITextView btnOk;

  @NonNull
  public final FrameLayout main;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBoy;

  @NonNull
  public final TextView tvGirl;

  /**
   * A direct caller may pass two different FrameLayouts here, and then rootView and main no longer
   * match.
   */
  public FragmentRegInfoBinding(@NonNull FrameLayout rootView,
      @NonNull UILinearLayout birthdayPicker, @NonNull UILinearLayout btnBoy,
      @NonNull UILinearLayout btnGirl, @NonNull UITextView btnOk,
      @NonNull FrameLayout main, @NonNull TextView tvBirthday, @NonNull TextView tvBoy,
      @NonNull TextView tvGirl) {
    this.rootView = rootView;
    this.birthdayPicker = birthdayPicker;
    this.btnBoy = btnBoy;
    this.btnGirl = btnGirl;
    this.btnOk = btnOk;
    this.main = main;
    this.tvBirthday = tvBirthday;
    this.tvBoy = tvBoy;
    this.tvGirl = tvGirl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates against parent without attaching so parent can supply layout params; when
   * attachToParent is true the root is added afterwards, which needs a non-null parent.
   */
  @NonNull
  public static FragmentRegInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reg_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order birthdayPicker, btnBoy, btnGirl, btnOk, tvBirthday, tvBoy, tvGirl,
   * and the first absent id is the one reported.
   */
  @NonNull
  public static FragmentRegInfoBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.birthdayPicker;
      UILinearLayout birthdayPicker = ViewBindings.findChildViewById(rootView, id);
      if (birthdayPicker == null) {
        break missingId;
      }

      id = R.id.btnBoy;
      UILinearLayout btnBoy = ViewBindings.findChildViewById(rootView, id);
      if (btnBoy == null) {
        break missingId;
      }

      id = R.id.btnGirl;
      UILinearLayout btnGirl = ViewBindings.findChildViewById(rootView, id);
      if (btnGirl == null) {
        break missingId;
      }

      id = R.id.btnOk;
      // A view with this id that is not a UITextView fails with ClassCastException at this
      // assignment, not with the missing-view message.
      UITextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // main needs no lookup or null check because it is the root itself. id still holds
      // btnOk's value here, but it is reassigned before the next break can use it.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.tvBirthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvBoy;
      TextView tvBoy = ViewBindings.findChildViewById(rootView, id);
      if (tvBoy == null) {
        break missingId;
      }

      id = R.id.tvGirl;
      TextView tvGirl = ViewBindings.findChildViewById(rootView, id);
      if (tvGirl == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field; a root that is not a FrameLayout would
      // already have thrown at the earlier cast for main.
      return new FragmentRegInfoBinding((FrameLayout) rootView, birthdayPicker, btnBoy, btnGirl,
          btnOk, main, tvBirthday, tvBoy, tvGirl);
    }
    // For a missing tvGirl the message ends in id/tvGirl, since getResourceName returns package,
    // type and entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
