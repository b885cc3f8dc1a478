/*
 * View binding for a floating room layout whose root is a UIFrameLayout holding an image view.
 * inflate builds the layout, and bind looks up the image child by id, throwing at once if it is
 * absent.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UIFrameLayout;
import me.ktx.helper.widget.alpha.UIImageView;

public final class LayoutRoomFloatingBinding implements ViewBinding {
  @NonNull
  public final UIFrameLayout rootView;

  @NonNull
  public final UIFrameLayout frameLayout;

  @NonNull
  public final UIImageView imageViewFx;

  public LayoutRoomFloatingBinding(@NonNull UIFrameLayout rootView,
      @NonNull UIFrameLayout frameLayout, @NonNull UIImageView imageViewFx) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imageViewFx = imageViewFx;
  }

  @Override
  @NonNull
  public UIFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root; attachToParent true needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.layout_room_floating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomFloatingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out while id still holds the id that was not
    // found, which the exception message then names.
    missingId: {
      // The root serves as both rootView and frameLayout.
      UIFrameLayout frameLayout = (UIFrameLayout) rootView;

      id = R.id.imageViewFx;
      UIImageView imageViewFx = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFx == null) {
        break missingId;
      }

      return new LayoutRoomFloatingBinding((UIFrameLayout) rootView, frameLayout, imageViewFx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
