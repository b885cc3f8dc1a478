/*
 * Gives typed references to the views of the fragment_god_list layout so callers skip repeated
 * lookups. inflate builds the view tree without attaching it, adds it to the parent only when
 * asked, and hands the root to bind. bind looks up each required child by id in a fixed order. It
 * returns a binding only when every lookup succeeds, and otherwise throws naming the first id it
 * could not find. The public constructor stores whatever it is given, so the non-null guarantee
 * comes from bind.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UILinearLayout;

public final class FragmentGodListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind requires the passed view to be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UILinearLayout btnGender;

  @NonNull
  public final UILinearLayout btnRank;

  @NonNull
  public final UILinearLayout btnSort;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivSort;

  /**
   * Not looked up by id: bind casts the root itself, so this is the same object as rootView.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvSort;

  public FragmentGodListBinding(@NonNull LinearLayout rootView, @NonNull UILinearLayout btnGender,
      @NonNull UILinearLayout btnRank, @NonNull UILinearLayout btnSort,
      @NonNull ComposeView composeView, @NonNull ImageView ivGender, @NonNull ImageView ivRank,
      @NonNull ImageView ivSort, @NonNull LinearLayout llContent, @NonNull TextView tvGender,
      @NonNull TextView tvRank, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.btnGender = btnGender;
    this.btnRank = btnRank;
    this.btnSort = btnSort;
    this.composeView = composeView;
    this.ivGender = ivGender;
    this.ivRank = ivRank;
    this.ivSort = ivSort;
    this.llContent = llContent;
    this.tvGender = tvGender;
    this.tvRank = tvRank;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it supply layout parameters while the add
    // waits for the flag; attachToParent true with a null parent makes parent.addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_god_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGodListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the written order. If btnGender and btnRank are found but btnSort is not, id
    // still holds R.id.btnSort at the break, and that id is reported even if later views are also
    // missing.
    missingId: {
      id = R.id.btnGender;
      // findChildViewById searches below the root, not the root itself. Its generic result is cast
      // at assignment, so a view with this id but another class throws ClassCastException.
      UILinearLayout btnGender = ViewBindings.findChildViewById(rootView, id);
      if (btnGender == null) {
        break missingId;
      }

      id = R.id.btnRank;
      UILinearLayout btnRank = ViewBindings.findChildViewById(rootView, id);
      if (btnRank == null) {
        break missingId;
      }

      id = R.id.btnSort;
      UILinearLayout btnSort = ViewBindings.findChildViewById(rootView, id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.ivGender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.ivRank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.ivSort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      // Adds no missing-view check, but a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new FragmentGodListBinding((LinearLayout) rootView, btnGender, btnRank, btnSort,
          composeView, ivGender, ivRank, ivSort, llContent, tvGender, tvRank, tvSort);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
