/*
 * Binds fragment_reg_like: a UITextView, a LinearLayout, a RecyclerView and an included title bar
 * are found by id below the root, and the root FrameLayout itself is stored twice, as rootView and
 * rootLayout. The title bar is wrapped in its own ViewTitleBarBinding, so its inner views are
 * reached through titleBar rather than through fields here.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UITextView;

public final class FragmentRegLikeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final UITextView btnOk;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout rootLayout;

  /**
   * page here is a RecyclerView, unlike the pager types named page in other bindings of this
   * package.
   */
  @NonNull
  public final RecyclerView page;

  @NonNull
  public final ViewTitleBarBinding titleBar;

  public FragmentRegLikeBinding(@NonNull FrameLayout rootView, @NonNull UITextView btnOk,
      @NonNull LinearLayout container, @NonNull FrameLayout rootLayout, @NonNull RecyclerView page,
      @NonNull ViewTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.container = container;
    this.rootLayout = rootLayout;
    this.page = page;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reg_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegLikeBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.btnOk;
      UITextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Not looked up because findChildViewById searches only below the root; rootLayout is the
      // same object as rootView.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.page;
      RecyclerView page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested binding is made only after the include's root is found, so an absent titleBar
      // reports R.id.titleBar from this method.
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      return new FragmentRegLikeBinding((FrameLayout) rootView, btnOk, container, rootLayout, page,
          binding_titleBar);
    }
    // The message names the first missing id in the order btnOk, container, page, titleBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
