/*
 * Declares the container layout and the SelectTagModel variable of a tag-selection list item. The
 * constructor stores the container that a subclass maps out of the layout.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.SelectTagModel;

public abstract class ItemSelectUserGameRegBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  public SelectTagModel mTagModel;

  public ItemSelectUserGameRegBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
