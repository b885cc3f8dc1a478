/*
 * Gives typed access to a dialog layout whose root is a FrameLayout holding a UILinearLayout and
 * three TextView views. bind finds the four children by their snake_case ids (ll_focus, tv_all,
 * tv_fans, tv_focus) and stores them in the camelCase fields; getRoot returns the root. If any id
 * is absent, bind throws rather than build a partial binding.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UILinearLayout;

public final class DialogSelectFollowFansBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final UILinearLayout llFocus;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFocus;

  /**
   * Only stores the references; the lookup and the null checks live in bind.
   */
  public DialogSelectFollowFansBinding(@NonNull FrameLayout rootView,
      @NonNull UILinearLayout llFocus, @NonNull TextView tvAll, @NonNull TextView tvFans,
      @NonNull TextView tvFocus) {
    this.rootView = rootView;
    this.llFocus = llFocus;
    this.tvAll = tvAll;
    this.tvFans = tvFans;
    this.tvFocus = tvFocus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Searches in the order ll_focus, tv_all, tv_fans, tv_focus. A null result breaks out of the
   * labeled block, skipping the remaining lookups.
   */
  @NonNull
  public static DialogSelectFollowFansBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_focus;
      UILinearLayout llFocus = ViewBindings.findChildViewById(rootView, id);
      if (llFocus == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView tvFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvFocus == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all four children are found. A root of another
      // type therefore gives a ClassCastException rather than the missing-view message.
      return new DialogSelectFollowFansBinding((FrameLayout) rootView, llFocus, tvAll, tvFans,
          tvFocus);
    }
    // id holds the id whose lookup failed. For example, if only tv_fans is missing, id is
    // R.id.tv_fans and the exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
