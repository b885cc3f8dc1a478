/*
 * Holds the full-screen web layout's root frame, the frame that hosts page content and the back
 * button laid over it. inflate delegates to bind, which finds the content frame first and the back
 * button second, so a layout missing both reports the content frame.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

/**
 * Binding for activity_web_view_full: full-screen web fragment container with a back button over it.
 */
public final class ActivityWebViewFullBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FrameLayout containerFrameLayout;

  /**
   * Private, and bind calls it only once both children were found.
   */
  private ActivityWebViewFullBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack, @NonNull FrameLayout containerFrameLayout) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.containerFrameLayout = containerFrameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_view_full, parent, false);
    // When true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewFullBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the exception after the block names a missing one.
    int id;
    missingId: {
      id = R.id.containerFrameLayout;
      FrameLayout containerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerFrameLayout == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root is another type fails here with
      // ClassCastException.
      return new ActivityWebViewFullBinding((FrameLayout) rootView, btnBack, containerFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the last id tried, in the form package:id/btnBack
    // when the back button is the one absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
