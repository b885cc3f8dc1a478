/*
 * Abstract binding that holds the top-chart model in a public field. The Impl subclass observes
 * that model and reads its three ranked entries from it.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.TarotRapportTopChartModel;

public abstract class ItemTarotRankMqTopBinding extends ViewDataBinding {

    public TarotRapportTopChartModel model;

    public ItemTarotRankMqTopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
