/*
 * Gives typed access to the fragment_intimacy_rank layout, whose root FrameLayout also fills the
 * container field, and to a nested title bar that has its own binding class. inflate builds the
 * tree detached, optionally attaches it, then calls bind. bind looks up each child by id, wraps
 * the title bar view with ViewTitleBarBinding.bind, and throws a NullPointerException naming the
 * first absent id.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.lanvetor.live.R;

public final class FragmentIntimacyRankBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivRule;

  /**
   * Same object as rootView: bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final PageRefreshLayout page;

  /**
   * Holds the binding of the title bar rather than a bare view, so its inner views are reached
   * through this object.
   */
  @NonNull
  public final ViewTitleBarBinding titleBar;

  public FragmentIntimacyRankBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivRule, @NonNull FrameLayout container, @NonNull RecyclerView list,
      @NonNull PageRefreshLayout page, @NonNull ViewTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivRule = ivRule;
    this.container = container;
    this.list = list;
    this.page = page;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntimacyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the parent only shapes layout parameters; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_intimacy_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntimacyRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_rule;
      ImageView ivRule = ViewBindings.findChildViewById(rootView, id);
      if (ivRule == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it adds no missing-id check; a root that is not a
      // FrameLayout throws ClassCastException here, before list is searched.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Kept as a plain View because it is only handed to ViewTitleBarBinding.bind as that
      // binding's root.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only after the null check, so it never receives null; any exception it throws
      // propagates out of this bind.
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      // container appears twice, once as the root and once as the container field.
      return new FragmentIntimacyRankBinding(container, ivBg, ivRule, container, list, page,
          binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
