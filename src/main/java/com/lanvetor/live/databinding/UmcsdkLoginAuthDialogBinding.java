/*
 * Bare ViewBinding holding a public, assignable RelativeLayout root; getRoot returns null until it
 * is set.
 */
package com.lanvetor.live.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class UmcsdkLoginAuthDialogBinding implements ViewBinding {
  public RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
