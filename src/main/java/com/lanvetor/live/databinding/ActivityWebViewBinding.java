/*
 * Holds the web screen's root, its title bar binding and the frame that page content is placed in.
 * inflate inflates without attaching, attaches on request, then delegates to bind. bind looks up
 * the title bar and then the frame, and throws naming the first id not found.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

/**
 * Binding for activity_web_view: title bar and the container the web fragment is added to.
 */
public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerFrameLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ViewTitleBarBinding titleBar;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout containerFrameLayout, @NonNull LinearLayout linearLayout, @NonNull ViewTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.containerFrameLayout = containerFrameLayout;
    this.linearLayout = linearLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws even though the root was already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the exception after the block names a missing one.
    int id;
    missingId: {
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      id = R.id.containerFrameLayout;
      FrameLayout containerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerFrameLayout == null) {
        break missingId;
      }

      // linearLayout is the root itself, so it is taken by cast rather than looked up by id.
      LinearLayout linearLayout = (LinearLayout) rootView;

      // rootView fills both the root and linearLayout, so the two fields refer to the same view. A
      // root of any other type fails the cast with ClassCastException.
      return new ActivityWebViewBinding((LinearLayout) rootView, containerFrameLayout, linearLayout, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
