/*
 * Binds a dialog layout rooted in a UILinearLayout to its close image and a ComposeView; nothing
 * here sets the ComposeView's content. bind looks up both by ID and builds the binding. There is
 * no inflate, so the caller must supply a root that is already inflated.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UILinearLayout;

public final class DialogUserSkillBinding implements ViewBinding {
  @NonNull
  public final UILinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ComposeView page;

  public DialogUserSkillBinding(@NonNull UILinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull ComposeView page) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.page = page;
  }

  @Override
  @NonNull
  public UILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserSkillBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.page;
      ComposeView page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      // The root is cast to UILinearLayout only after both lookups succeed, so a root of another
      // type throws ClassCastException instead of the missing-ID error.
      return new DialogUserSkillBinding((UILinearLayout) rootView, btnClose, page);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
