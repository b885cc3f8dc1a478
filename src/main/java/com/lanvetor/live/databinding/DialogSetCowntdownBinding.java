/*
 * Gives typed access to a dialog layout whose root is a BlurringFrameLayout holding an EditText
 * and a TextView. bind finds the two children by id, casts the root partway through, and passes
 * the root as both rootView and main; getRoot returns it. A missing child makes bind throw a
 * NullPointerException naming its id.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.blur.BlurringFrameLayout;

/**
 * Binding for the countdown dialog; main is the root BlurringFrameLayout itself.
 */
public final class DialogSetCowntdownBinding implements ViewBinding {
  @NonNull
  public final BlurringFrameLayout rootView;

  @NonNull
  public final EditText etCountdown;

  @NonNull
  public final BlurringFrameLayout main;

  @NonNull
  public final TextView tvSubmit;

  public DialogSetCowntdownBinding(@NonNull BlurringFrameLayout rootView,
      @NonNull EditText etCountdown, @NonNull BlurringFrameLayout main,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etCountdown = etCountdown;
    this.main = main;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public BlurringFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up etCountdown, then casts the root, then looks up tvSubmit. The first null breaks out
   * with id still set to that view's id.
   */
  @NonNull
  public static DialogSetCowntdownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etCountdown;
      EditText etCountdown = ViewBindings.findChildViewById(rootView, id);
      if (etCountdown == null) {
        break missingId;
      }

      // Cast after etCountdown is found. A root of another type throws a ClassCastException here,
      // before tvSubmit is searched.
      BlurringFrameLayout main = (BlurringFrameLayout) rootView;

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // main fills both the first and the third parameter.
      return new DialogSetCowntdownBinding(main, etCountdown, main,
          tvSubmit);
    }
    // For example, with tvSubmit absent, id is R.id.tvSubmit and the message carries its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
