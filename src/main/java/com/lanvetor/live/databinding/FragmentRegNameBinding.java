/*
 * Binds fragment_reg_name: inflate builds the tree, and bind looks up btnOk, etName, ivAvatar,
 * list and the titleBar include below the root, stopping and throwing at the first id it cannot
 * find. The root FrameLayout is kept as both rootView and rootLayout. The title bar is exposed as
 * a ViewTitleBarBinding built from the found include root.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UIImageView;
import me.ktx.helper.widget.alpha.UITextView;

public final class FragmentRegNameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final UITextView btnOk;

  /**
   * Typed as a plain EditText, so any EditText subclass under this id binds, while other view
   * classes throw ClassCastException during bind.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final UIImageView ivAvatar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ViewTitleBarBinding titleBar;

  /**
   * Arguments are stored in the order bind passes them; rootView and rootLayout are both
   * FrameLayout and would silently swap if reordered.
   */
  public FragmentRegNameBinding(@NonNull FrameLayout rootView, @NonNull UITextView btnOk,
      @NonNull EditText etName, @NonNull UIImageView ivAvatar, @NonNull RecyclerView list,
      @NonNull FrameLayout rootLayout, @NonNull ViewTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etName = etName;
    this.ivAvatar = ivAvatar;
    this.list = list;
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reg_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegNameBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.btnOk;
      UITextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      UIImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Cast without a lookup because findChildViewById searches only below the root; a
      // non-FrameLayout root throws ClassCastException here, before titleBar is checked.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      return new FragmentRegNameBinding((FrameLayout) rootView, btnOk, etName, ivAvatar, list,
          rootLayout, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
