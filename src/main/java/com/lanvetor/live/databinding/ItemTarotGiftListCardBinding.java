/*
 * Abstract binding for one gift card row, with the same two image and two text view fields as the
 * gift list row; it forwards the component, root and observer slot count to ViewDataBinding.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.TarotGiftModel;

public abstract class ItemTarotGiftListCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final ImageView rareImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  /**
   * Set by the subclass's setModel and read by its executeBindings.
   */
  public TarotGiftModel mModel;

  public ItemTarotGiftListCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView giftImage, ImageView rareImage, TextView nameText,
      TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftImage = giftImage;
    this.rareImage = rareImage;
    this.nameText = nameText;
    this.priceText = priceText;
  }
}
