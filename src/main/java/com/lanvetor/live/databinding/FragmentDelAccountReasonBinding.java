/*
 * Binds the fragment_del_account_reason layout. inflate builds it and passes the root to bind,
 * which finds ten children by id, wraps title_bar in ViewTitleBarBinding and hands the results to
 * the constructor. Lookups run in a fixed order inside a labelled block. The first id that returns
 * null breaks out and is named in a NullPointerException, so a binding that bind returns holds no
 * null field. The three RadioButton fields and the RadioGroup are found separately, and bind does
 * not check that the buttons sit inside that group.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UITextView;

public final class FragmentDelAccountReasonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found under id btnDontWant; otherButton and releaseButton come from btnOther and btnRelease.
   */
  @NonNull
  public final RadioButton dontWantButton;

  @NonNull
  public final UITextView btnOk;

  @NonNull
  public final RadioButton otherButton;

  @NonNull
  public final RadioButton releaseButton;

  /**
   * Found under id ed_content.
   */
  @NonNull
  public final EditText contentEdit;

  /**
   * Found by id main as a child of the FrameLayout root, not the root itself.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Found under id rl_reason_content.
   */
  @NonNull
  public final RelativeLayout reasonContentLayout;

  /**
   * Nested binding built from the view with id title_bar.
   */
  @NonNull
  public final ViewTitleBarBinding titleBar;

  /**
   * Found under id tv_reason_desc.
   */
  @NonNull
  public final TextView reasonDescText;

  public FragmentDelAccountReasonBinding(@NonNull FrameLayout rootView,
      @NonNull RadioButton dontWantButton, @NonNull UITextView btnOk,
      @NonNull RadioButton otherButton, @NonNull RadioButton releaseButton,
      @NonNull EditText contentEdit, @NonNull LinearLayout main,
      @NonNull RadioGroup radioGroup, @NonNull RelativeLayout reasonContentLayout,
      @NonNull ViewTitleBarBinding titleBar, @NonNull TextView reasonDescText) {
    this.rootView = rootView;
    this.dontWantButton = dontWantButton;
    this.btnOk = btnOk;
    this.otherButton = otherButton;
    this.releaseButton = releaseButton;
    this.contentEdit = contentEdit;
    this.main = main;
    this.radioGroup = radioGroup;
    this.reasonContentLayout = reasonContentLayout;
    this.titleBar = titleBar;
    this.reasonDescText = reasonDescText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDelAccountReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only gives layout params. The addView below attaches root
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_del_account_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDelAccountReasonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search, so after a break it names the view that was missing. With
      // btnOk and ed_content both absent, btnOk is reported, because it is searched first.
      id = R.id.btnDontWant;
      RadioButton dontWantButton = ViewBindings.findChildViewById(rootView, id);
      if (dontWantButton == null) {
        break missingId;
      }

      id = R.id.btnOk;
      UITextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnOther;
      RadioButton otherButton = ViewBindings.findChildViewById(rootView, id);
      if (otherButton == null) {
        break missingId;
      }

      id = R.id.btnRelease;
      RadioButton releaseButton = ViewBindings.findChildViewById(rootView, id);
      if (releaseButton == null) {
        break missingId;
      }

      id = R.id.ed_content;
      EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rl_reason_content;
      RelativeLayout reasonContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonContentLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is wrapped before tv_reason_desc is searched, so the nested bind runs even
      // if that last lookup then fails.
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      id = R.id.tv_reason_desc;
      TextView reasonDescText = ViewBindings.findChildViewById(rootView, id);
      if (reasonDescText == null) {
        break missingId;
      }

      // The FrameLayout cast comes only after all ten lookups succeed.
      return new FragmentDelAccountReasonBinding((FrameLayout) rootView, dontWantButton, btnOk,
          otherButton, releaseButton, contentEdit, main, radioGroup, reasonContentLayout,
          binding_titleBar, reasonDescText);
    }
    // Resolves the failed id to its package:type/entry name; a missing radioGroup gives a name
    // ending in id/radioGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
