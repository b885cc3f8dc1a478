/*
 * Abstract binding for a rapport-ranking row. It keeps the displayed MyRankInfo in the public info
 * field, which the Impl subclass reads when binding.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.TarotRapportChartModel;

public abstract class ItemTarotRankMpNorTopBinding extends ViewDataBinding {

    public TarotRapportChartModel.MyRankInfo info;

    public ItemTarotRankMpNorTopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
