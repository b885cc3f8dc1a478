/*
 * Binds a dialog whose BlurringFrameLayout root contains one included panel, exposing that panel
 * as a nested PanelEmotionLayoutBinding. bind finds the panel's root by id, passes it to
 * PanelEmotionLayoutBinding.bind, and throws a NullPointerException naming panelEmotion if no such
 * view is found.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.blur.BlurringFrameLayout;

public final class DialogRoomMagicBinding implements ViewBinding {
  @NonNull
  public final BlurringFrameLayout rootView;

  @NonNull
  public final BlurringFrameLayout main;

  @NonNull
  public final PanelEmotionLayoutBinding panelEmotion;

  public DialogRoomMagicBinding(@NonNull BlurringFrameLayout rootView,
      @NonNull BlurringFrameLayout main, @NonNull PanelEmotionLayoutBinding panelEmotion) {
    this.rootView = rootView;
    this.main = main;
    this.panelEmotion = panelEmotion;
  }

  @Override
  @NonNull
  public BlurringFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomMagicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // before the panel is even sought.
      BlurringFrameLayout main = (BlurringFrameLayout) rootView;

      id = R.id.panelEmotion;
      // Typed only as View because this is the root of the included layout, handed whole to the
      // nested binding instead of being stored here.
      View panelEmotion = ViewBindings.findChildViewById(rootView, id);
      if (panelEmotion == null) {
        break missingId;
      }
      PanelEmotionLayoutBinding binding_panelEmotion = PanelEmotionLayoutBinding.bind(panelEmotion);

      return new DialogRoomMagicBinding((BlurringFrameLayout) rootView, main,
          binding_panelEmotion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
