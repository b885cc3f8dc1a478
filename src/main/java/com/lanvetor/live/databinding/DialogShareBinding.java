/*
 * Holds typed references to the views of one inflated layout. bind looks up the close button, the
 * list and the title by resource ID and passes them, with the root, to the constructor. The root
 * fills both rootView and container, so the layout's top view must be a UILinearLayout. bind
 * either returns a complete binding or throws when a required child is absent.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UILinearLayout;

public final class DialogShareBinding implements ViewBinding {
  public final UILinearLayout rootView;

  public final ImageView btnClose;

  public final UILinearLayout container;

  public final RecyclerView page;

  public final TextView title;

  public DialogShareBinding(UILinearLayout rootView, ImageView btnClose,
      UILinearLayout container, RecyclerView page, TextView title) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.container = container;
    this.page = page;
    this.title = title;
  }

  @Override
  public UILinearLayout getRoot() {
    return rootView;
  }

  public static DialogShareBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // so the code after the block can name the missing view.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // container is not searched for: it is the root itself. A root of another type throws
      // ClassCastException here, but only after btnClose was found.
      UILinearLayout container = (UILinearLayout) rootView;

      id = R.id.page;
      RecyclerView page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogShareBinding((UILinearLayout) rootView, btnClose, container, page, title);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
