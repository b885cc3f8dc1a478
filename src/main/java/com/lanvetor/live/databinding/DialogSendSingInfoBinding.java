/*
 * Gives typed access to a dialog layout whose root is a BlurringFrameLayout holding four TextView
 * views. bind finds them by the ids tv_sing_info, tv_sing_info2, tv_sing_info3 and tvTitle, mixing
 * snake_case and camelCase ids, and builds the binding; getRoot returns the root. If any id is
 * absent, bind throws instead of returning a partial binding.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.blur.BlurringFrameLayout;

public final class DialogSendSingInfoBinding implements ViewBinding {
  @NonNull
  public final BlurringFrameLayout rootView;

  @NonNull
  public final TextView tvSingInfo;

  @NonNull
  public final TextView tvSingInfo2;

  @NonNull
  public final TextView tvSingInfo3;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores the references; bind does the lookups and the null checks.
   */
  public DialogSendSingInfoBinding(@NonNull BlurringFrameLayout rootView,
      @NonNull TextView tvSingInfo, @NonNull TextView tvSingInfo2, @NonNull TextView tvSingInfo3,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvSingInfo = tvSingInfo;
    this.tvSingInfo2 = tvSingInfo2;
    this.tvSingInfo3 = tvSingInfo3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BlurringFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Searches the four ids in the order tv_sing_info, tv_sing_info2, tv_sing_info3, tvTitle. The
   * first null ends the search.
   */
  @NonNull
  public static DialogSendSingInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_sing_info;
      TextView tvSingInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSingInfo == null) {
        break missingId;
      }

      id = R.id.tv_sing_info2;
      TextView tvSingInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSingInfo2 == null) {
        break missingId;
      }

      id = R.id.tv_sing_info3;
      TextView tvSingInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSingInfo3 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root of another type therefore
      // gives a ClassCastException, not the missing-view message.
      return new DialogSendSingInfoBinding((BlurringFrameLayout) rootView, tvSingInfo, tvSingInfo2,
          tvSingInfo3, tvTitle);
    }
    // id keeps the id of the failed lookup. For example, with tv_sing_info3 missing, id is
    // R.id.tv_sing_info3 and getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
