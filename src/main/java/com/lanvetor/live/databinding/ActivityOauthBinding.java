/*
 * Exposes the LinearLayout held in a public, writable field as the binding root; assign rootLayout
 * before calling getRoot.
 */
package com.lanvetor.live.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityOauthBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootLayout;

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return this.rootLayout;
  }
}
