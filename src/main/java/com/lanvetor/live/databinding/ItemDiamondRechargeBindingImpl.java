/*
 * Shows one diamond recharge option from a RechargerModel: two texts, plus an overlay frame whose
 * visibility follows the model's checked state and whose background is the model's selection
 * colour. setModel or setVariable stores the model, registers it for change notices, sets dirty
 * bit 0x1 and asks for a rebind. onFieldChange sets the same bit when the model reports a
 * whole-object change. executeBindings later takes and clears the bits under the lock and pushes
 * the model's values into the views, so every update path ends there.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.R;

public class ItemDiamondRechargeBindingImpl extends ItemDiamondRechargeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id tv_money lands in bindings[4], which the constructor passes up as the
        // LinearLayout argument.
        sViewsWithIds.put(R.id.tv_money, 4);
    }
    // views
    @NonNull
    public final me.ktx.helper.widget.alpha.UIFrameLayout frameLayout;

    public ItemDiamondRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4, hold the views the constructor casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemDiamondRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the model is the only one, registered
        // under id 0 in setModel.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootFrame.setTag(null);
        this.frameLayout = (me.ktx.helper.widget.alpha.UIFrameLayout) bindings[3];
        this.frameLayout.setTag(null);
        this.diamondText.setTag(null);
        this.bonusText.setTag(null);
        setRootTag(root);
        // A full invalidation here makes the first executeBindings pass write every view, even
        // before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR; bit 0x2 alone is enough because
                // executeBindings tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of this layout's binding variable
        if (1 == variableId) {
            setModel((com.lanvetor.live.models.RechargerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.lanvetor.live.models.RechargerModel Model) {
        // Links the model to local field 0 so its change notices reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Model);
        this.mRechargerModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((com.lanvetor.live.models.RechargerModel) object, fieldId);
        }
        return false;
    }
    public final boolean onModelChanged(com.lanvetor.live.models.RechargerModel Model, int fieldId) {
        // 0 means all properties of the model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a change arriving during the
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDiamondNum = null;
        int modelSelectBg = 0;
        boolean modelChecked = false;
        java.lang.String modelPriceText = null;
        com.lanvetor.live.models.RechargerModel model = mRechargerModel;

        // Either bit triggers the refresh: the constructor leaves 0x2, a later setModel ORs in 0x1
        // to give 0x3, and one pass reads every model value.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no model the views get the defaults: null texts, colour 0 and checked
                // false.
                if (model != null) {
                    // read model.priceText
                    modelPriceText = model.getPriceText();
                    // read model.selectBg
                    modelSelectBg = model.getSelectBg(getRoot().getContext());
                    // read model.diamondNum
                    modelDiamondNum = model.getDiamondNum();
                    // read model.checked
                    modelChecked = model.getChecked();
                }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.lanvetor.live.app.utils.ViewUtils.setVisible(this.frameLayout, modelChecked);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.frameLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(modelSelectBg));
            // diamondText receives the model's price text and bonusText its diamond number.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.diamondText, modelPriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bonusText, modelDiamondNum);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
