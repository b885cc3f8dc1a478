/*
 * Fills a withdrawal record row from a WalletHistoryModel: account, amount, time, status text and
 * status color, plus a failure-reason view whose visibility follows whether the status equals 1.
 * setModel and invalidateAll mark bits in mDirtyFlags and request a rebind. executeBindings takes
 * and clears those bits under the lock, reads every model value once, then updates all views in
 * one pass.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemWithdrawRecordBindingImpl extends ItemWithdrawRecordBinding {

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
    public final android.widget.RelativeLayout mboundView0;

    public ItemWithdrawRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the RelativeLayout root at 0, then account at 1, time at 2, amount at 3,
        // status at 4 and reason at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemWithdrawRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order (amount, reason, status, time, account),
        // so the slot indexes are not ascending.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (me.ktx.helper.widget.alpha.UITextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.accountText.setTag(null);
        this.amountText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reasonText.setTag(null);
        this.statusText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass fills the views before any model arrives.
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
            // Id 1 binds the model; a value that is not a WalletHistoryModel throws
            // ClassCastException.
            setModel((com.lanvetor.live.models.WalletHistoryModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.lanvetor.live.models.WalletHistoryModel Model) {
        this.mModel = Model;
        synchronized(this) {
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
        synchronized(this) {
            // Snapshot and reset under the lock so a change made during binding keeps its bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults for a null model: status 0, color 0 (transparent) and null texts.
        int modelStatus = 0;
        int modelGetStatusColorRootContext = 0;
        java.lang.String modelFailureReasonText = null;
        com.lanvetor.live.models.WalletHistoryModel model = mModel;
        java.lang.String modelMoneyText = null;
        java.lang.String modelCreateTime = null;
        boolean modelStatusEq1Java0ModelStatusEq1 = false;
        java.lang.String modelStatusText = null;
        java.lang.String modelAccountNumText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.failureReasonText
                    modelFailureReasonText = model.getFailureReasonText();
                    // read model.moneyText
                    modelMoneyText = model.getMoneyText();
                    // read model.getStatusColor(getRoot().getContext())
                    modelGetStatusColorRootContext = model.getStatusColor(getRoot().getContext());
                    // read model.createTime
                    modelCreateTime = model.getCreateTime();
                    // read model.statusText
                    modelStatusText = model.getStatusText();
                    // read model.accountNumText
                    modelAccountNumText = model.getAccountNumText();
                    // read model.status
                    modelStatus = model.getStatus();
                }


                // read model.status == 1
                modelStatusEq1Java0ModelStatusEq1 = (modelStatus) == (1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountText, modelAccountNumText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, modelMoneyText);
            // Visibility of the failure reason depends only on status == 1, while its text is
            // still set for every status.
            com.lanvetor.live.app.utils.ViewUtils.setVisible(this.reasonText, modelStatusEq1Java0ModelStatusEq1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reasonText, modelFailureReasonText);
            // Status color and status text come from the same model snapshot, so they change
            // together.
            this.statusText.setTextColor(modelGetStatusColorRootContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, modelStatusText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, modelCreateTime);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
