/*
 * Abstract binding for one tarot detail row with no named view fields; it holds only the
 * DetailInfo that the subclass binds.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.TarotRapportDetailModelRow;

public abstract class ItemTarotInfoListBinding extends ViewDataBinding {
  public TarotRapportDetailModelRow.DetailInfo mInfo;

  public ItemTarotInfoListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
