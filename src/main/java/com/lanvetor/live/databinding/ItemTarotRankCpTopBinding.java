/*
 * Abstract binding for a top ranking row; it holds no named views and keeps only the MyRankInfo
 * last bound by a subclass.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.TarotHeartBeatChartModel;

public abstract class ItemTarotRankCpTopBinding extends ViewDataBinding {
  public TarotHeartBeatChartModel.MyRankInfo mInfo;

  public ItemTarotRankCpTopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
