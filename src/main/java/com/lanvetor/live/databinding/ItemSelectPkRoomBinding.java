/*
 * Declares the views and the room variable of a room-selection list item: a logo image, a name
 * text, an invite text and a room id text. The constructor stores each view once, from views a
 * subclass maps out of the layout.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.GetRoomsModel;

import me.ktx.helper.widget.alpha.UIImageView;
import me.ktx.helper.widget.alpha.UITextView;

public abstract class ItemSelectPkRoomBinding extends ViewDataBinding {
  @NonNull
  public final UIImageView logoImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView inviteText;

  @NonNull
  public final UITextView hotRoomIdText;

  /**
   * Written by setRoom in ItemSelectPkRoomBindingImpl and read each time the bindings run.
   */
  public GetRoomsModel mRoom;

  public ItemSelectPkRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UIImageView logoImage, TextView nameText, TextView inviteText, UITextView hotRoomIdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.nameText = nameText;
    this.inviteText = inviteText;
    this.hotRoomIdText = hotRoomIdText;
  }
}
