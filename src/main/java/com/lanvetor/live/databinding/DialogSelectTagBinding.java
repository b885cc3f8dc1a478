/*
 * Gives typed access to a dialog layout whose root is a UILinearLayout holding an ImageView, a
 * UITextView, a RecyclerView and two TextView views. bind finds the five children by id, casts the
 * root partway through, and passes the root as both rootView and container; getRoot returns it.
 * The first id not found makes bind throw a NullPointerException that carries its resource name.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UILinearLayout;
import me.ktx.helper.widget.alpha.UITextView;

public final class DialogSelectTagBinding implements ViewBinding {
  @NonNull
  public final UILinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final UITextView btnOk;

  @NonNull
  public final UILinearLayout container;

  /**
   * A RecyclerView, not a pager, despite the field name. This class sets no adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView page;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  public DialogSelectTagBinding(@NonNull UILinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull UITextView btnOk, @NonNull UILinearLayout container, @NonNull RecyclerView page,
      @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.container = container;
    this.page = page;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public UILinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookup order is btnClose, btnOk, then the root cast, then page, tvTip and tvTitle. The first
   * null breaks out with id still set to that view's id.
   */
  @NonNull
  public static DialogSelectTagBinding bind(@NonNull View rootView) {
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

      // Cast after btnOk is found. A root of another type throws a ClassCastException here, before
      // page, tvTip or tvTitle is searched.
      UILinearLayout container = (UILinearLayout) rootView;

      id = R.id.page;
      RecyclerView page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // container is passed twice, so rootView and container refer to the same UILinearLayout.
      return new DialogSelectTagBinding(container, btnClose, btnOk, container, page,
          tvTip, tvTitle);
    }
    // For example, if page is absent, id is R.id.page and the message names it. A later missing
    // tvTip would go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
