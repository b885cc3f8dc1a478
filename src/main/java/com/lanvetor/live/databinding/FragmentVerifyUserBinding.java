/*
 * Holds typed references to the views of the fragment_verify_user layout, so callers need not look
 * them up by id. inflate builds the layout without attaching it, adds it to the parent only when
 * asked, and hands the root to bind. bind resolves each required child in turn and either builds
 * the holder or throws on the first child it cannot find. The title bar is an included layout, so
 * it is exposed as its own nested binding rather than as a plain view.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UITextView;

public final class FragmentVerifyUserBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final UITextView btnOk;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ViewTitleBarBinding titleBar;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSendCode;

  /**
   * Only stores the references and does no lookup, so bind is the path that checks that every view
   * exists.
   */
  public FragmentVerifyUserBinding(@NonNull FrameLayout rootView, @NonNull UITextView btnOk,
      @NonNull EditText edCode, @NonNull LinearLayout llCode, @NonNull LinearLayout main,
      @NonNull ViewTitleBarBinding titleBar, @NonNull TextView tvPhone,
      @NonNull TextView tvSendCode) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.edCode = edCode;
    this.llCode = llCode;
    this.main = main;
    this.titleBar = titleBar;
    this.tvPhone = tvPhone;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is left to the flag below; a true
    // flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_verify_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyUserBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.btnOk;
      UITextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ed_code;
      EditText edCode = ViewBindings.findChildViewById(rootView, id);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The found title bar view is wrapped by ViewTitleBarBinding.bind before the remaining ids
      // are checked.
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a FrameLayout passes every lookup and
      // then fails with ClassCastException.
      return new FragmentVerifyUserBinding((FrameLayout) rootView, btnOk, edCode, llCode,
          main, binding_titleBar, tvPhone, tvSendCode);
    }
    // id still holds the last id tried, which is the missing one; getResourceName turns it into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
