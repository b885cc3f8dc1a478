/*
 * Base binding for a privilege row in a level list, holding the root UILinearLayout and the
 * PrivilegeVo being shown.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.WealthLevellistByPrivilegeModel;

import me.ktx.helper.widget.alpha.UILinearLayout;

public abstract class ItemLevelPrivilegeBinding extends ViewDataBinding {
    @NonNull
    public final UILinearLayout rootLayout;
    /**
     * Set by the implementation's setVo and read back when binding.
     */
    public WealthLevellistByPrivilegeModel.PrivilegeVo mVo;

    public ItemLevelPrivilegeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UILinearLayout rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
