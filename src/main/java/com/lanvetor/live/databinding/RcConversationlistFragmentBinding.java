/*
 * Bare ViewBinding holding a public, assignable LinearLayout root; getRoot returns null until
 * something assigns it.
 */
package com.lanvetor.live.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class RcConversationlistFragmentBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
