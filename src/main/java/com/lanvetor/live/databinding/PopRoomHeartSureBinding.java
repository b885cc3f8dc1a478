/*
 * Binds a popup layout whose root is a LinearLayout to six child view references through the
 * static bind method. bind finds each child by id under the root in a fixed order and throws a
 * NullPointerException naming the first absent id. Otherwise it casts the root and builds the
 * instance, whose fields then give typed access to the views.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UIImageView;
import me.ktx.helper.widget.alpha.UITextView;

public final class PopRoomHeartSureBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received and cast; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final UIImageView ivUser;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final UITextView tvSure;

  @NonNull
  public final TextView tvTitle;

  public PopRoomHeartSureBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull UIImageView ivUser, @NonNull LinearLayout llBtns, @NonNull TextView tvContent,
      @NonNull UITextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivUser = ivUser;
    this.llBtns = llBtns;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout. The cast on the return path throws ClassCastException
   * otherwise, but only after every child lookup has passed.
   */
  @NonNull
  public static PopRoomHeartSureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivUser;
      UIImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      // Only descendants of rootView are searched, so llBtns must be a child even though the root
      // is itself a LinearLayout.
      id = R.id.llBtns;
      LinearLayout llBtns = ViewBindings.findChildViewById(rootView, id);
      if (llBtns == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSure;
      UITextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopRoomHeartSureBinding((LinearLayout) rootView, btnClose, ivUser, llBtns,
          tvContent, tvSure, tvTitle);
    }
    // id holds the last value assigned, which belongs to the lookup that returned null. For
    // example, a missing tvSure is reported as tvSure even though btnClose through tvContent were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
