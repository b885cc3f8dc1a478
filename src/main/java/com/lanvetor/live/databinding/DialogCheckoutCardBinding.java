/*
 * Gives typed access to a dialog layout whose root is a UILinearLayout holding a RecyclerView, a
 * TextImageView and two text views. bind finds the four children by id under the root and returns
 * a binding, or throws a NullPointerException naming the first id that is absent. The root is
 * exposed twice, as rootView and rootLayout.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.TextImageView;
import me.ktx.helper.widget.alpha.UILinearLayout;

public final class DialogCheckoutCardBinding implements ViewBinding {
  @NonNull
  public final UILinearLayout rootView;

  @NonNull
  public final UILinearLayout rootLayout;

  @NonNull
  public final RecyclerView page;

  @NonNull
  public final TextImageView tvAddBank;

  @NonNull
  public final TextView tvBindCount;

  @NonNull
  public final TextView tvTitle;

  public DialogCheckoutCardBinding(@NonNull UILinearLayout rootView,
      @NonNull UILinearLayout rootLayout, @NonNull RecyclerView page,
      @NonNull TextImageView tvAddBank, @NonNull TextView tvBindCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.page = page;
    this.tvAddBank = tvAddBank;
    this.tvBindCount = tvBindCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public UILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckoutCardBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out and reports the id of the missing view.
    int id;
    missingId: {
      // rootLayout is the root cast, not a child lookup, so it is the same object as rootView;
      // because the cast runs before any lookup, a root of another type fails with
      // ClassCastException before any id is checked.
      UILinearLayout rootLayout = (UILinearLayout) rootView;

      id = R.id.page;
      RecyclerView page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      // Layout ids written with underscores, such as tv_add_bank, are read into camel-case fields,
      // so searching the layout for a field name will not find these ids.
      id = R.id.tv_add_bank;
      TextImageView tvAddBank = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBank == null) {
        break missingId;
      }

      id = R.id.tv_bind_count;
      TextView tvBindCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBindCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCheckoutCardBinding((UILinearLayout) rootView, rootLayout, page, tvAddBank,
          tvBindCount, tvTitle);
    }
    // id holds the last id tried, which is the one that was missing, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
