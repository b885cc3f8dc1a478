/*
 * Binds one price rule row to a PriceInfoModel. setPriceInfo stores the model and marks it dirty,
 * and executeBindings copies its texts and colors into the four views. No observed fields are
 * registered, so changes inside the model show only after setPriceInfo is called again or
 * invalidateAll runs. Dirty bits live in mDirtyFlags under synchronized(this), with 0x1 for a new
 * model and 0x2 for a full refresh.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.PriceInfoModel;

public class ItemPriceRulesBindingImpl extends ItemPriceRulesBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final me.ktx.helper.widget.alpha.UILinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView itemPositionView;
    @NonNull
    public final android.widget.TextView priceTextView;
    @NonNull
    public final android.widget.TextView unlockFlowView;

    public ItemPriceRulesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array: slot 0 is the root layout and slots 1 to 3 are the
        // three text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemPriceRulesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local observable fields are tracked for this layout.
        super(bindingComponent, root, 0);
        this.mboundView0 = (me.ktx.helper.widget.alpha.UILinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.itemPositionView = (android.widget.TextView) bindings[1];
        this.itemPositionView.setTag(null);
        this.priceTextView = (android.widget.TextView) bindings[2];
        this.priceTextView.setTag(null);
        this.unlockFlowView = (android.widget.TextView) bindings[3];
        this.unlockFlowView.setTag(null);
        setRootTag(root);
        // Forces the first pass so the views are drawn even before a model is set.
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
        // Only variable id 1 is handled; any other id returns false and changes nothing.
        if (1 == variableId) {
            setPriceInfo((PriceInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored without registering for its changes, so its later edits don't mark this
     * binding dirty.
     */
    public void setPriceInfo(@Nullable PriceInfoModel PriceInfo) {
        this.mPriceInfo = PriceInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Always returns false, because there are no registered local fields that could report a
     * change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared together under the lock, so a change made during binding sets
        // fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String priceInfoPriceTextString = null;
        int priceInfoTextColor = 0;
        java.lang.String priceInfoItemPositionText = null;
        java.lang.String priceInfoUnlockFlowString = null;
        int priceInfoBackColor = 0;
        com.lanvetor.live.models.PriceInfoModel priceInfo = mPriceInfo;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the texts stay null and both colors stay 0, giving a
                // transparent row background and text color 0.
                if (priceInfo != null) {
                    // read priceInfo.priceTextString
                    priceInfoPriceTextString = priceInfo.getPriceTextString();
                    // read priceInfo.textColor
                    priceInfoTextColor = priceInfo.getTextColor();
                    // read priceInfo.itemPositionText
                    priceInfoItemPositionText = priceInfo.getItemPositionText();
                    // read priceInfo.unlockFlowString
                    priceInfoUnlockFlowString = priceInfo.getUnlockFlowString();
                    // read priceInfo.backColor
                    priceInfoBackColor = priceInfo.getBackColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The background color is wrapped in a ColorDrawable and set on the root layout.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(priceInfoBackColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPositionView, priceInfoItemPositionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceTextView, priceInfoPriceTextString);
            // The same textColor is applied to both priceTextView and unlockFlowView, so the two
            // always match.
            this.priceTextView.setTextColor(priceInfoTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unlockFlowView, priceInfoUnlockFlowString);
            this.unlockFlowView.setTextColor(priceInfoTextColor);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): priceInfo
    flag mapping end*/
}
