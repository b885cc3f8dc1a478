/*
 * A binding with no child views and no bind method; callers assign rootView directly, and getRoot
 * returns null until they do.
 */
package com.lanvetor.live.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EmptyControlVideoBinding implements ViewBinding {
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
