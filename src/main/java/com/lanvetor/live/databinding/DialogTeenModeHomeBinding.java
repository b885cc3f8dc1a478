/*
 * Binds a FrameLayout-rooted layout with three text children, two plain TextViews and one
 * UITextView. bind finds them by ID in the order tvKnow, tvOpen, tvSure and stores them in public
 * final fields. bind either returns a complete binding or throws, naming the first ID not found.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UITextView;

public final class DialogTeenModeHomeBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView tvKnow;

  public final TextView tvOpen;

  public final UITextView tvSure;

  public DialogTeenModeHomeBinding(FrameLayout rootView, TextView tvKnow,
      TextView tvOpen, UITextView tvSure) {
    this.rootView = rootView;
    this.tvKnow = tvKnow;
    this.tvOpen = tvOpen;
    this.tvSure = tvSure;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogTeenModeHomeBinding bind(View rootView) {
    int id;
    // On any null lookup, control breaks out of this block with id naming that lookup.
    missingId: {
      id = R.id.tvKnow;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tvSure;
      UITextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all three lookups, so a missing child is reported before
      // a root of another type would throw ClassCastException.
      return new DialogTeenModeHomeBinding((FrameLayout) rootView, tvKnow, tvOpen, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
