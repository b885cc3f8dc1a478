/*
 * Base binding for a filter item with a single TextView, plus the SelectTagModel it currently
 * shows.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.SelectTagModel;

public abstract class ItemGodFitlerBinding extends ViewDataBinding {
    @NonNull
    public final TextView filterText;
    /**
     * Starts null and is written by the implementation's setModel.
     */
    public SelectTagModel mModel;

    public ItemGodFitlerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView filterText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterText = filterText;
    }
}
