/*
 * Declares the inner linear layout of an icon item and holds the RoomIconModel whose name and
 * drawable a subclass binds into the item.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.event.RoomIconModel;

public abstract class ItemDialogChatMoreBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public RoomIconModel mRoomIcon;

  public ItemDialogChatMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
