/*
 * Holds the LinearLayout found by id and the RoomIconModel variable for a room icon item. The
 * subclass observes roomIcon and rebinds the icon and name from it.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.event.RoomIconModel;

public abstract class ItemRoomMoreHostBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public RoomIconModel roomIcon;

  public ItemRoomMoreHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
