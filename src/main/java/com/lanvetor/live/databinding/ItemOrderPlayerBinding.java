/*
 * Declares the views of one order-player row, including its message and confirm buttons, sex icon
 * and tag list, together with the bindable SeatInfo that a subclass maps into them. The static
 * bind methods attach an inflated view through the data binding runtime, for the item_order_player
 * layout, and cast the result. The one-argument form uses the default binding component.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvetor.live.R;
import com.lanvetor.live.models.SeatInfo;

import me.ktx.helper.widget.alpha.UIImageView;
import me.ktx.helper.widget.alpha.UITextView;

public abstract class ItemOrderPlayerBinding extends ViewDataBinding {
  @NonNull
  public final UIImageView btnMsg;

  @NonNull
  public final UITextView btnOk;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView sexIcon;

  @NonNull
  public final RecyclerView tagList;

  /**
   * The current seat. The subclass registers it for change callbacks, so an all-properties change
   * inside it schedules a rebind. A null value sends null to every bound view.
   */
  @Bindable
  public SeatInfo mSeatInfo;

  public ItemOrderPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UIImageView btnMsg, UITextView btnOk, FrameLayout flContainer, ImageView sexIcon,
      RecyclerView tagList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMsg = btnMsg;
    this.btnOk = btnOk;
    this.flContainer = flContainer;
    this.sexIcon = sexIcon;
    this.tagList = tagList;
  }

  public static ItemOrderPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemOrderPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOrderPlayerBinding)bind(component, view, R.layout.item_order_player);
  }
}
