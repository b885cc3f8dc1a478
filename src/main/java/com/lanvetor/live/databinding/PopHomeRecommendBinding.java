/*
 * View-binding holder for a layout rooted at a UIFrameLayout that holds a close image, a
 * ComposeView and a tip text. bind looks up the three children by ID and leaves the labeled block
 * at the first one that is null, so the code after the block throws a NullPointerException naming
 * that resource. When all three are found, bind casts the root and builds the holder.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UIFrameLayout;

public final class PopHomeRecommendBinding implements ViewBinding {
  @NonNull
  public final UIFrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as ComposeView, so this child hosts Jetpack Compose content inside the view layout.
   */
  @NonNull
  public final ComposeView page;

  @NonNull
  public final TextView tvTip;

  public PopHomeRecommendBinding(@NonNull UIFrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ComposeView page, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.page = page;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public UIFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopHomeRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.page;
      ComposeView page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a UIFrameLayout.
      return new PopHomeRecommendBinding((UIFrameLayout) rootView, ivClose, page, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
