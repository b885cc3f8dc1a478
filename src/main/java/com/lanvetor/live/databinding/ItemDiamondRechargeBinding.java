/*
 * Declares the views of a diamond recharge item (root frame, content layout, bonus text and
 * diamond text) and holds the RechargerModel that a subclass binds into them. All four views are
 * handed in by the subclass constructor and stored as final fields.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.RechargerModel;

public abstract class ItemDiamondRechargeBinding extends ViewDataBinding {
  public final FrameLayout rootFrame;

  public final LinearLayout contentLayout;

  public final TextView bonusText;

  public final TextView diamondText;

  /**
   * Set by the subclass's setter, and null until a model is supplied.
   */
  public RechargerModel mRechargerModel;

  public ItemDiamondRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootFrame, LinearLayout contentLayout, TextView bonusText, TextView diamondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
    this.contentLayout = contentLayout;
    this.bonusText = bonusText;
    this.diamondText = diamondText;
  }
}
