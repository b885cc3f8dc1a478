/*
 * Fills a wallet usage row from a WalletUseInfoModel. The type description, creation time and
 * signed gold change go into three text views, and the gold view also takes a color the model
 * computes from the root's context. setModel and invalidateAll set bits in mDirtyFlags and request
 * a rebind. executeBindings snapshots and clears those bits under the lock, then reads the model
 * and updates the views when either bit is set.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemWalletUseInfoBindingImpl extends ItemWalletUseInfoBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;

    public ItemWalletUseInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root layout at 0 and the three text views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemWalletUseInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (me.ktx.helper.widget.alpha.UILinearLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass runs even when no model has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the binding variable id of model
        if (1 == variableId) {
            // Only id 1 is accepted; any other id returns false and leaves the binding unchanged.
            setModel((com.lanvetor.live.models.WalletUseInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.lanvetor.live.models.WalletUseInfoModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps an invalidate bit that may already be pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock, so bits set by a setModel that arrives while
        // the views are being updated survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply to a null model; a color of 0 is fully transparent, and every text
        // is set to null.
        int modelGetTextColorRootLayoutContext = 0;
        com.lanvetor.live.models.WalletUseInfoModel model = mModel;
        java.lang.String modelTypeDesc = null;
        java.lang.String modelCreateTimeText = null;
        java.lang.String modelSignChangeGold = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.signChangeGold
                    modelSignChangeGold = model.getSignChangeGold();
                    // read model.typeDesc
                    modelTypeDesc = model.getTypeDesc();
                    // read model.getTextColor(getRoot().getContext())
                    modelGetTextColorRootLayoutContext = model.getTextColor(getRoot().getContext());
                    // read model.createTimeText
                    modelCreateTimeText = model.getCreateTimeText();
                }
        }
        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the views are
        // filled even if no model was ever set.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelTypeDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelCreateTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelSignChangeGold);
            // Text and color of the gold view are updated in the same pass, so both come from the
            // same model snapshot.
            this.mboundView3.setTextColor(modelGetTextColorRootLayoutContext);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
