/*
 * Fills a bank row from a BankItemModel: the check box takes model.checked, bankNameText the bank
 * name and cardNoText the value of getBankCardNoSecret. setModel registers the model as observable
 * slot 0 and sets dirty bit 0x1, change events from the model set the same bit through
 * onChangeModel, and invalidateAll sets bit 0x2. executeBindings snapshots and clears these bits
 * under the lock and writes all three views in one pass.
 */
package com.lanvetor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanvetor.live.models.BankItemModel;

public class ItemSelectBankBindingImpl extends ItemSelectBankBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public ItemSelectBankBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four tracked views: 0 is the root RelativeLayout, 1 bankNameText, 2 cardNoText and 3 the
        // check box; the constructor below reorders them to match the base class parameters.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemSelectBankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[0]
            , (CheckBox) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.checkBox.setTag(null);
        this.bankNameText.setTag(null);
        this.cardNoText.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setModel((BankItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(BankItemModel Model) {
        // Replaces any earlier registration in slot 0, so field changes of a previously bound
        // model no longer mark this binding dirty.
        updateRegistration(0, Model);
        this.mModel = Model;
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
                return onChangeModel((BankItemModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the only one that marks the model bit and returns true; any other id returns
     * false.
     */
    public final boolean onChangeModel(BankItemModel Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelBankName = null;
        boolean modelChecked = false;
        BankItemModel model = mModel;
        String modelBankCardNoSecret = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the check box is cleared and both texts are set to null.
                if (model != null) {
                    // read model.bankName
                    modelBankName = model.getBankName();
                    // read model.checked
                    modelChecked = model.getChecked();
                    // read model.bankCardNoSecret
                    modelBankCardNoSecret = model.getBankCardNoSecret();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The check state and both texts are written together whenever bit 0x1 or 0x2 was set,
            // so a single field change rewrites all three views.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, modelChecked);
            TextViewBindingAdapter.setText(this.bankNameText, modelBankName);
            TextViewBindingAdapter.setText(this.cardNoText, modelBankCardNoSecret);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): all
    flag mapping end*/
}
