/*
 * Declares the view references and the gift variable shared by the gift item binding. A concrete
 * subclass locates the views, passes them to this constructor and fills giftModel before binding.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.GiftModel;

import me.ktx.helper.widget.MarqueeTextView;
import me.ktx.helper.widget.alpha.UITextView;

public abstract class ItemRoomGiftDialogBinding extends ViewDataBinding {
  public final ImageView ivGiftImage;

  public final ConstraintLayout itemRoot;

  public final ImageView ivActiveMark;

  public final ImageView ivBlindBox;

  public final ImageView ivChecked;

  public final ImageView ivDecoration;

  public final ImageView ivNew;

  public final TextView tvFunDesc;

  public final UITextView tvGiftNumText;

  public final MarqueeTextView tvGiftName;

  public final TextView tvPrice;

  public final TextView tvWealthClass;

  /**
   * Set by the subclass's setter and null until then.
   */
  public GiftModel giftModel;

  /**
   * The parameters come in a different order from the field declarations, so callers must match
   * arguments by parameter position, not field order. Each view is stored once in a final field
   * and cannot be replaced afterwards.
   */
  public ItemRoomGiftDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGiftImage, ConstraintLayout itemRoot, ImageView ivChecked, ImageView ivBlindBox,
      ImageView ivDecoration, MarqueeTextView tvGiftName, ImageView ivNew, TextView tvWealthClass,
      ImageView ivActiveMark, TextView tvFunDesc, UITextView tvGiftNumText, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGiftImage = ivGiftImage;
    this.itemRoot = itemRoot;
    this.ivActiveMark = ivActiveMark;
    this.ivBlindBox = ivBlindBox;
    this.ivChecked = ivChecked;
    this.ivDecoration = ivDecoration;
    this.ivNew = ivNew;
    this.tvFunDesc = tvFunDesc;
    this.tvGiftNumText = tvGiftNumText;
    this.tvGiftName = tvGiftName;
    this.tvPrice = tvPrice;
    this.tvWealthClass = tvWealthClass;
  }
}
