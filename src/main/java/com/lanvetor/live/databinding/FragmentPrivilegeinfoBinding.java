/*
 * Binds the fragment_privilegeinfo layout. inflate builds the tree from that layout and passes its
 * FrameLayout root to bind, which finds the list, the LinearLayout main and the included title
 * bar, in that order. The title bar is wrapped in its own ViewTitleBarBinding before the
 * constructor stores all four references. A missing child ends binding with a NullPointerException
 * naming the first absent ID.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

public final class FragmentPrivilegeinfoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout main;

  /**
   * Nested binding for the view found under R.id.titleBar; that view's children are reached
   * through this object.
   */
  @NonNull
  public final ViewTitleBarBinding titleBar;

  public FragmentPrivilegeinfoBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list,
      @NonNull LinearLayout main, @NonNull ViewTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.list = list;
    this.main = main;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivilegeinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_privilegeinfo, parent, false);
    // attachToParent true calls addView on parent, so parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivilegeinfoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      // The FrameLayout cast runs only after all three lookups pass, so a root of another type
      // fails here rather than during a lookup.
      return new FragmentPrivilegeinfoBinding((FrameLayout) rootView, list, main, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
