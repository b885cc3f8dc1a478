/*
 * Abstract binding for a ranking row that shows a MyRankInfo, with no named view fields; only the
 * bound info is stored here.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.TarotHeartBeatChartModel;

public abstract class ItemTarotRankCpNorTopBinding extends ViewDataBinding {
  public TarotHeartBeatChartModel.MyRankInfo mInfo;

  public ItemTarotRankCpNorTopBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
