/*
 * Declares the single time text view and the RoomPkTimeModel variable of a time-choice list item.
 * The constructor stores the view that a subclass maps out of the layout.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.RoomPkTimeModel;

import me.ktx.helper.widget.alpha.UITextView;

public abstract class ItemSelectPkTimeBinding extends ViewDataBinding {
  @NonNull
  public final UITextView timeText;

  public RoomPkTimeModel mModel;

  public ItemSelectPkTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UITextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeText = timeText;
  }
}
