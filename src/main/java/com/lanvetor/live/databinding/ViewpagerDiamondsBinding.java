/*
 * Binds a diamonds pager page with typed, final references to a ConstraintLayout root, an image, a
 * title, three diamond amount texts and a UITextView recharge action. bind finds each child by ID
 * in a fixed order and builds the binding only when all six are present. Otherwise it throws with
 * the name of the first one missing.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UITextView;

public final class ViewpagerDiamondsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from ID imageView7, the same ID the coin and gift bindings look up for their image.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvFrozenDiamond;

  @NonNull
  public final UITextView tvRecharge;

  @NonNull
  public final TextView tvTotalDiamond;

  @NonNull
  public final TextView tvUseDiamond;

  public ViewpagerDiamondsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView title, @NonNull TextView tvFrozenDiamond,
      @NonNull UITextView tvRecharge, @NonNull TextView tvTotalDiamond,
      @NonNull TextView tvUseDiamond) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.title = title;
    this.tvFrozenDiamond = tvFrozenDiamond;
    this.tvRecharge = tvRecharge;
    this.tvTotalDiamond = tvTotalDiamond;
    this.tvUseDiamond = tvUseDiamond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerDiamondsBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it names exactly the child that was not
    // found.
    int id;
    // Breaking out of this block is the only way to reach the throw; a full pass through all six
    // lookups returns from inside it.
    missingId: {
      id = R.id.imageView7;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvFrozenDiamond;
      TextView tvFrozenDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvFrozenDiamond == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      UITextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tvTotalDiamond;
      TextView tvTotalDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDiamond == null) {
        break missingId;
      }

      id = R.id.tvUseDiamond;
      TextView tvUseDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvUseDiamond == null) {
        break missingId;
      }

      // Throws ClassCastException instead if the root view passed in is not a ConstraintLayout.
      return new ViewpagerDiamondsBinding((ConstraintLayout) rootView, imageView, title,
          tvFrozenDiamond, tvRecharge, tvTotalDiamond, tvUseDiamond);
    }
    // The message carries the resource name, for example one ending in id/tvRecharge when the
    // recharge view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
