/*
 * Holds the root FrameLayout and the RoomDelModel variable for a hot-list room item. The concrete
 * subclass supplies the views and fills roomDel through its setter.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.RoomDelModel;

public abstract class ItemRoomMenuHotListBinding extends ViewDataBinding {
  public final FrameLayout rootLayout;

  public RoomDelModel roomDel;

  public ItemRoomMenuHotListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
