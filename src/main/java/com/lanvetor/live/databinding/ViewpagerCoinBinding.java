/*
 * Binds a coin pager page. It keeps typed, final references to a ConstraintLayout root, an image,
 * a title, three diamond amount texts, and two UITextView actions for exchange and withdraw. The
 * static bind method looks up each child under its ID in a fixed order, and it calls the
 * constructor only when every lookup succeeds. getRoot returns the same root view the references
 * were taken from.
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

public final class ViewpagerCoinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the child with ID imageView7, so the layout ID and the field name differ.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView title;

  @NonNull
  public final UITextView tvExchange;

  @NonNull
  public final TextView tvFrozenDiamond;

  @NonNull
  public final TextView tvTotalDiamond;

  @NonNull
  public final TextView tvUseDiamond;

  @NonNull
  public final UITextView tvWithdraw;

  public ViewpagerCoinBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView title, @NonNull UITextView tvExchange,
      @NonNull TextView tvFrozenDiamond, @NonNull TextView tvTotalDiamond,
      @NonNull TextView tvUseDiamond, @NonNull UITextView tvWithdraw) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.title = title;
    this.tvExchange = tvExchange;
    this.tvFrozenDiamond = tvFrozenDiamond;
    this.tvTotalDiamond = tvTotalDiamond;
    this.tvUseDiamond = tvUseDiamond;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerCoinBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a failed lookup it still holds the ID of the view that was
    // not found.
    int id;
    // A labeled block: any failed lookup breaks out to the error path and skips the later lookups,
    // so each call reports at most one missing ID.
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

      id = R.id.tvFrozenDiamond;
      TextView tvFrozenDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvFrozenDiamond == null) {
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

      id = R.id.tvWithdraw;
      UITextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the view passed in is not a
      // ConstraintLayout.
      return new ViewpagerCoinBinding((ConstraintLayout) rootView, imageView, title, tvExchange,
          tvFrozenDiamond, tvTotalDiamond, tvUseDiamond, tvWithdraw);
    }
    // Turns the numeric ID into its resource name, so a missing tvWithdraw gives a message naming
    // tvWithdraw rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
