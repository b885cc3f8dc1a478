/*
 * Abstract binding for one gift list row. It keeps final references to two image views and two
 * text views, passes the component, root and observer slot count to ViewDataBinding, and leaves
 * the binding work to the subclass.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.TarotGiftModel;

public abstract class ItemTarotGiftListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final ImageView rareImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  /**
   * Holds the model last handed to the subclass's setModel, and stays null until then.
   */
  public TarotGiftModel mModel;

  public ItemTarotGiftListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView giftImage, ImageView rareImage, TextView nameText, TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftImage = giftImage;
    this.rareImage = rareImage;
    this.nameText = nameText;
    this.priceText = priceText;
  }
}
