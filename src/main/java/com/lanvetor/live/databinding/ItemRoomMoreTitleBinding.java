/*
 * Declares only the RoomTitleModel variable for a room title item. It has no view fields and
 * leaves all binding to a subclass.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.event.RoomTitleModel;

public abstract class ItemRoomMoreTitleBinding extends ViewDataBinding {
  public RoomTitleModel roomTitle;

  public ItemRoomMoreTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
