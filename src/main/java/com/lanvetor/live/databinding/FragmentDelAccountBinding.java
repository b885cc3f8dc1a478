/*
 * Binds the fragment_del_account layout to typed fields. inflate creates the view tree and passes
 * its root to bind, which looks up main, title_bar, tv_desc and tv_submit in that order. The first
 * one not found ends the labelled block, and its resource name goes into a NullPointerException.
 * The title_bar view is wrapped by ViewTitleBarBinding.bind, and the root must be a FrameLayout
 * for the final cast.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UITextView;

/**
 * Binding for fragment_del_account. The root is a FrameLayout, and main is a child found by
 * the id main, not the root.
 */
public final class FragmentDelAccountBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout main;

  /**
   * Nested binding built from the view with id title_bar.
   */
  @NonNull
  public final ViewTitleBarBinding titleBar;

  /**
   * descText comes from tv_desc and submitButton from tv_submit.
   */
  @NonNull
  public final TextView descText;

  @NonNull
  public final UITextView submitButton;

  public FragmentDelAccountBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout main, @NonNull ViewTitleBarBinding titleBar,
      @NonNull TextView descText, @NonNull UITextView submitButton) {
    this.rootView = rootView;
    this.main = main;
    this.titleBar = titleBar;
    this.descText = descText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. The attach happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_del_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDelAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      UITextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The FrameLayout cast is reached only after all four lookups succeed. A root of another
      // type therefore fails with ClassCastException only at this point.
      return new FragmentDelAccountBinding((FrameLayout) rootView, main, binding_titleBar,
          descText, submitButton);
    }
    // id still names the failed lookup, so a missing tv_desc yields a message ending in
    // id/tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
