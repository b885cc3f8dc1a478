/*
 * Binds a FrameLayout-rooted layout holding two EditText fields, an image view, a radio group with
 * two radio buttons, two UITextView views and an included title bar. inflate creates the view tree
 * and passes its root to bind. bind looks up ten children in a fixed order, wraps the title bar in
 * ViewTitleBarBinding, and calls the constructor. A missing child raises a NullPointerException
 * naming its ID.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UITextView;

public final class FragementCreatRoomBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final UITextView btnOk;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etRoomName;

  @NonNull
  public final ImageView ivShowPassword;

  /**
   * main here is a child found by R.id.main, distinct from the FrameLayout root.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RadioButton radioClose;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioOpen;

  /**
   * Holds the nested binding for the included title bar, not the raw View found by ID.
   */
  @NonNull
  public final ViewTitleBarBinding titleBar;

  @NonNull
  public final UITextView tvCancel;

  public FragementCreatRoomBinding(@NonNull FrameLayout rootView, @NonNull UITextView btnOk,
      @NonNull EditText etPassword, @NonNull EditText etRoomName, @NonNull ImageView ivShowPassword,
      @NonNull LinearLayout main, @NonNull RadioButton radioClose, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioOpen, @NonNull ViewTitleBarBinding titleBar,
      @NonNull UITextView tvCancel) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etPassword = etPassword;
    this.etRoomName = etRoomName;
    this.ivShowPassword = ivShowPassword;
    this.main = main;
    this.radioClose = radioClose;
    this.radioGroup = radioGroup;
    this.radioOpen = radioOpen;
    this.titleBar = titleBar;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragementCreatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, while parent still supplies layout
    // parameters. Attachment happens only through addView below.
    View root = inflater.inflate(R.layout.fragement_creat_room, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragementCreatRoomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.btnOk;
      UITextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etRoomName;
      EditText etRoomName = ViewBindings.findChildViewById(rootView, id);
      if (etRoomName == null) {
        break missingId;
      }

      id = R.id.ivShowPassword;
      ImageView ivShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPassword == null) {
        break missingId;
      }

      // main is required. If R.id.main is absent, bind throws after the first four views were
      // found.
      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.radio_close;
      RadioButton radioClose = ViewBindings.findChildViewById(rootView, id);
      if (radioClose == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The layout ID is spelled radio_opne while the field is radioOpen, so renaming the ID in
      // the layout means changing this reference too.
      id = R.id.radio_opne;
      RadioButton radioOpen = ViewBindings.findChildViewById(rootView, id);
      if (radioOpen == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is found as a plain View and wrapped by its own binding. Only that binding
      // is passed on, so the raw View is not stored.
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      // tvCancel is checked after the title bar, so a missing title bar is reported first even if
      // tvCancel is also absent.
      id = R.id.tvCancel;
      UITextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with binding_titleBar in the titleBar
      // slot.
      return new FragementCreatRoomBinding((FrameLayout) rootView, btnOk, etPassword, etRoomName,
          ivShowPassword, main, radioClose, radioGroup, radioOpen, binding_titleBar, tvCancel);
    }
    // Example: a layout lacking radio_group passes six checks, from btnOk through radio_close, and
    // the message names the radio_group resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
