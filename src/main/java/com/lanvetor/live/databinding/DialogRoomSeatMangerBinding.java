/*
 * Binds a dialog layout with a BlurringFrameLayout root and two UITextView children. bind finds
 * both children by ID and stops at the first one missing with a NullPointerException naming it. It
 * then casts the root and returns a binding in which rootView and rootLayout are the same object.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UITextView;
import me.ktx.helper.widget.blur.BlurringFrameLayout;

public final class DialogRoomSeatMangerBinding implements ViewBinding {
  @NonNull
  public final BlurringFrameLayout rootView;

  @NonNull
  public final UITextView btnCancel;

  @NonNull
  public final UITextView btnLock;

  @NonNull
  public final BlurringFrameLayout rootLayout;

  public DialogRoomSeatMangerBinding(@NonNull BlurringFrameLayout rootView,
      @NonNull UITextView btnCancel, @NonNull UITextView btnLock,
      @NonNull BlurringFrameLayout rootLayout) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnLock = btnLock;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public BlurringFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomSeatMangerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup stores its ID and breaks to the single throw below. If both buttons are
    // missing, only btnCancel is reported, because it is checked first.
    missingId: {
      UITextView btnCancel = ViewBindings.findChildViewById(rootView, R.id.btnCancel);
      if (btnCancel == null) {
        id = R.id.btnCancel;
        break missingId;
      }
      UITextView btnLock = ViewBindings.findChildViewById(rootView, R.id.btnLock);
      if (btnLock == null) {
        id = R.id.btnLock;
        break missingId;
      }
      // The cast comes after both lookups, so a missing child is reported before a root of another
      // type could throw ClassCastException.
      BlurringFrameLayout rootLayout = (BlurringFrameLayout) rootView;

      return new DialogRoomSeatMangerBinding((BlurringFrameLayout) rootView, btnCancel, btnLock,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
