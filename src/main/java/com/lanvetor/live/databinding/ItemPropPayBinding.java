/*
 * Declares the binding for a prop pay option. It exposes the root frame, the time and price text
 * views and a price container, and holds the PropModel.PropsSecond it shows. priceLayout is the
 * only view field marked nullable, so code using it should check for null. The constructor takes
 * priceLayout before timeView, and the subclass must pass the views in that order.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.PropModel;

public abstract class ItemPropPayBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout rootFrame;
    @NonNull
    public final android.widget.TextView timeView;
    @NonNull
    public final android.widget.TextView priceView;
@Nullable
    public final android.widget.LinearLayout priceLayout;
    public PropModel.PropsSecond mPropInfo;

    public ItemPropPayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout rootFrame, android.widget.LinearLayout priceLayout, android.widget.TextView timeView
        , android.widget.TextView priceView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootFrame = rootFrame;
        this.timeView = timeView;
        this.priceView = priceView;
        this.priceLayout = priceLayout;
    }
}
