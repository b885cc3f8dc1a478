/*
 * Gives typed access to a dialog layout whose root is a UILinearLayout holding an ImageView, a
 * UITextView and a DateTimePicker from the date_time_picker library. bind finds the three children
 * by id, then casts the root and uses it for both rootView and container; getRoot returns it. The
 * first missing id makes bind throw a NullPointerException naming it.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.loper7.date_time_picker.DateTimePicker;
import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UILinearLayout;
import me.ktx.helper.widget.alpha.UITextView;

public final class DialogSelectTimeBinding implements ViewBinding {
  @NonNull
  public final UILinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final UITextView btnOk;

  /**
   * Only held here; this class sets none of the picker's options.
   */
  @NonNull
  public final DateTimePicker dateWheel;

  @NonNull
  public final UILinearLayout container;

  public DialogSelectTimeBinding(@NonNull UILinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull UITextView btnOk, @NonNull DateTimePicker dateWheel,
      @NonNull UILinearLayout container) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.dateWheel = dateWheel;
    this.container = container;
  }

  @Override
  @NonNull
  public UILinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up btnClose, btnOk and dateWheel in that order. The first null breaks out of the labeled
   * block with id still naming that view.
   */
  @NonNull
  public static DialogSelectTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnOk;
      UITextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.dateWheel;
      DateTimePicker dateWheel = ViewBindings.findChildViewById(rootView, id);
      if (dateWheel == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // before a wrong root type.
      UILinearLayout container = (UILinearLayout) rootView;

      // container is passed twice, so rootView and container are the same view.
      return new DialogSelectTimeBinding(container, btnClose, btnOk, dateWheel, container);
    }
    // For example, with btnOk absent, id is R.id.btnOk here and dateWheel is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
