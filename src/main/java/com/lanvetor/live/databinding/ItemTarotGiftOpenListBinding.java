/*
 * Abstract binding for one opened tarot gift row. It keeps final references to an image view, a
 * rare image view and a count text view, and stores the TarotGiftInfo most recently bound.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.FunGameTarotOpenModel;

public abstract class ItemTarotGiftOpenListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView rareImage;

  @NonNull
  public final TextView numText;

  /**
   * Null until the subclass's setInfo runs.
   */
  public FunGameTarotOpenModel.TarotGiftInfo mInfo;

  public ItemTarotGiftOpenListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, ImageView rareImage, TextView numText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.rareImage = rareImage;
    this.numText = numText;
  }
}
