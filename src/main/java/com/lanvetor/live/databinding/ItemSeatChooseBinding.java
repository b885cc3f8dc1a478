/*
 * Declares the seat choice item's check image, avatar, frame and order text views and its SeatInfo
 * variable, plus two static bind helpers. Both helpers end in ViewDataBinding.bind against
 * R.layout.item_seat_choose; the one-argument form supplies DataBindingUtil's default component.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.R;
import com.lanvetor.live.models.SeatInfo;

import me.ktx.helper.widget.alpha.UIImageView;

public abstract class ItemSeatChooseBinding extends ViewDataBinding {
  public final ImageView checkImage;

  public final UIImageView avatarImage;

  public final FrameLayout itemFrame;

  public final TextView orderText;

  public SeatInfo mSeatInfo;

  public ItemSeatChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkImage, UIImageView avatarImage, FrameLayout itemFrame, TextView orderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkImage = checkImage;
    this.avatarImage = avatarImage;
    this.itemFrame = itemFrame;
    this.orderText = orderText;
  }

  public static ItemSeatChooseBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSeatChooseBinding bind(View view, Object component) {
    // The returned binding is cast to this type, so the view passed in is expected to have been
    // inflated from the item_seat_choose layout.
    return (ItemSeatChooseBinding)bind(component, view, R.layout.item_seat_choose);
  }
}
