/*
 * Binds a gift pager page with a ConstraintLayout root, an image, a title, one diamond amount text
 * and a UITextView exchange action. bind looks up the four children in order and returns a binding
 * only if all of them exist. Otherwise it throws a NullPointerException naming the first absent
 * ID.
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

public final class ViewpagerGiftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView title;

  @NonNull
  public final UITextView tvExchange;

  @NonNull
  public final TextView tvUseDiamond;

  public ViewpagerGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView title, @NonNull UITextView tvExchange, @NonNull TextView tvUseDiamond) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.title = title;
    this.tvExchange = tvExchange;
    this.tvUseDiamond = tvUseDiamond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerGiftBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so the failure path can report which child was missing.
    int id;
    // Leaving this block by break means one of the four children was not found.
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

      id = R.id.tvExchange;
      UITextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tvUseDiamond;
      TextView tvUseDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvUseDiamond == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewpagerGiftBinding((ConstraintLayout) rootView, imageView, title, tvExchange,
          tvUseDiamond);
    }
    // Resource name of the missing ID, for example one ending in id/tvUseDiamond.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
