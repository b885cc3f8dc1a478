/*
 * Declares the UILinearLayout reference and the GiftNumberModel variable for this item binding;
 * the Impl subclass passes its root view in as layout and keeps the bound model in mModel.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.ui.room.dialog.room.GiftNumberModel;

import me.ktx.helper.widget.alpha.UILinearLayout;

public abstract class ItemRoomSelelctNumBinding extends ViewDataBinding {
  public final UILinearLayout layout;

  public GiftNumberModel mModel;

  public ItemRoomSelelctNumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UILinearLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
  }
}
