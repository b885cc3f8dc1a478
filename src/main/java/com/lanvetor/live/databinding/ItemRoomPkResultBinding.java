/*
 * Declares the avatar image reference and the SeatInfo variable for the PK result item binding;
 * the Impl subclass passes avatarImage up through this constructor and keeps the bound seat in
 * mSeatInfo.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.SeatInfo;

import me.ktx.helper.widget.alpha.UIImageView;

public abstract class ItemRoomPkResultBinding extends ViewDataBinding {
  public final UIImageView avatarImage;

  public SeatInfo mSeatInfo;

  public ItemRoomPkResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UIImageView avatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
  }
}
