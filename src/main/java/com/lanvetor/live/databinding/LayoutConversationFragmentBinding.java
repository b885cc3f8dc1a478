/*
 * View binding for a layout whose root is itself a FragmentContainerView: inflate builds the
 * layout and hands its root to bind, which wraps it.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.lanvetor.live.R;

public final class LayoutConversationFragmentBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView rootFragmentContainer;

  public LayoutConversationFragmentBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView rootFragmentContainer) {
    this.rootView = rootView;
    this.rootFragmentContainer = rootFragmentContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConversationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root rather than the parent; the root
    // is added afterwards only when requested, and parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_conversation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConversationFragmentBinding bind(@NonNull View rootView) {
    // This check gives a NullPointerException naming rootView; a root that is not a
    // FragmentContainerView fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so rootView and rootFragmentContainer end up as the same object.
    FragmentContainerView rootFragmentContainer = (FragmentContainerView) rootView;

    return new LayoutConversationFragmentBinding((FragmentContainerView) rootView,
        rootFragmentContainer);
  }
}
