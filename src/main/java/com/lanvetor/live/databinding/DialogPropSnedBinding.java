/*
 * Collects the five required views of dialog_prop_sned into one binding, including a
 * PageRefreshLayout from com.drake.brv and a RecyclerView. inflate creates the layout and defers
 * to bind, while bind alone suits a root inflated elsewhere. Each id is resolved in turn, and the
 * first missing one aborts bind with a NullPointerException naming it.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.lanvetor.live.R;

/**
 * Binding for dialog_prop_sned: search box and the paged list of users to send a prop to.
 */
public final class DialogPropSnedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView recyList;

  @NonNull
  public final TextView tvStatus;

  private DialogPropSnedBinding(@NonNull LinearLayout rootView, @NonNull EditText editSearch, @NonNull ImageView ivClose, @NonNull PageRefreshLayout page, @NonNull RecyclerView recyList, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.ivClose = ivClose;
    this.page = page;
    this.recyList = recyList;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPropSnedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent drops the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPropSnedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; addView below does, and it throws NullPointerException if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.dialog_prop_sned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPropSnedBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the exception after the block names a missing one.
    int id;
    missingId: {
      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.page;
      // The local's declared type is the cast target, so a view under R.id.page that is not a
      // PageRefreshLayout throws ClassCastException rather than breaking out.
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.recy_list;
      RecyclerView recyList = ViewBindings.findChildViewById(rootView, id);
      if (recyList == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Casting the root to LinearLayout comes last, so a wrong root class is reported only when
      // all five children exist.
      return new DialogPropSnedBinding((LinearLayout) rootView, editSearch, ivClose, page, recyList, tvStatus);
    }
    // For example, if page and recy_list are both absent, the message names page, the earlier
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
