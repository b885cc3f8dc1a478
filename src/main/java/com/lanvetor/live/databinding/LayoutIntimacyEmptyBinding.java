/*
 * Abstract binding for the empty-intimacy layout that keeps a single ImageView reference, filled
 * by the generated subclass from its mapped views.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutIntimacyEmptyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  public LayoutIntimacyEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }
}
