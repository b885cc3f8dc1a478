/*
 * Base binding for a hot-label list item. It holds the LinearLayout passed in as rootLayout and
 * keeps the HotLabel in mLabel, which the subclass fills and reads when it binds.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.HotLabel;

public abstract class ItemClassHotLableBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  public HotLabel mLabel;

  public ItemClassHotLableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
