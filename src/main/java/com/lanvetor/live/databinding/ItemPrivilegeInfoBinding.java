/*
 * Declares the binding for a privilege row whose root is a UILinearLayout, exposed as rootLayout,
 * and holds the WealthLevellistByGradeModel shown in it for the subclass to read when binding.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.WealthLevellistByGradeModel;

public abstract class ItemPrivilegeInfoBinding extends ViewDataBinding {
    @NonNull
    public final me.ktx.helper.widget.alpha.UILinearLayout rootLayout;
    public WealthLevellistByGradeModel mLevelInfo;

    public ItemPrivilegeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , me.ktx.helper.widget.alpha.UILinearLayout rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
