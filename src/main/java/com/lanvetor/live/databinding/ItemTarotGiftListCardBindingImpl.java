/*
 * Binds a TarotGiftModel to a gift card row that, beyond the fields of the gift list row, shows
 * the model's curCardCount in an extra text view. setModel observes the model in slot 0 and sets
 * dirty bit 0x1, invalidateAll sets 0x2, and both schedule a rebind through the base class.
 * executeBindings takes and clears the flags, reads five values when the model is not null, and
 * writes them into the five views.
 */
package com.lanvetor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.TarotGiftModel;

public class ItemTarotGiftListCardBindingImpl extends ItemTarotGiftListCardBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * All bits start set, and the constructor's invalidateAll then narrows the value to 0x2, so
     * hasPendingBindings stays true until the first executeBindings.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView5;

    public ItemTarotGiftListCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 sizes the array mapBindings fills: slot 0 is the FrameLayout, slots 1 to 4 are the
        // inherited fields and slot 5 is the card count text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemTarotGiftListCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.giftImage.setTag(null);
        this.rareImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each captured view has its tag cleared once it is stored in a field.
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            // Any variable id other than 1 is rejected with false and leaves the model untouched.
            setModel((TarotGiftModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable TarotGiftModel Model) {
        // Registration in slot 0 sends later change events from this model to onFieldChange.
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
                return onModelChanged((TarotGiftModel) object, fieldId);
        }
        return false;
    }
    private boolean onModelChanged(TarotGiftModel Model, int fieldId) {
        // Only field id 0 counts as a change: it sets bit 0x1 and returns true, while any other id
        // returns false.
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
            // Flags are copied and reset in one locked step, so bits set while the views are being
            // updated stay pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelGetRareBool = false;
        java.lang.String modelGetPriceText = null;
        java.lang.String modelGetName = null;
        java.lang.String modelGetImgUrl = null;
        com.lanvetor.live.models.TarotGiftModel model = mModel;
        java.lang.String modelGetCurCardCount = null;

        // Both 0x1 from setModel and 0x2 from invalidateAll pass this mask; with a null model the
        // getters are skipped and every view gets null or false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.rareBool
                    modelGetRareBool = model.getRareBool();
                    // read model.priceText
                    modelGetPriceText = model.getPriceText();
                    // read model.name
                    modelGetName = model.getName();
                    // read model.imgUrl
                    modelGetImgUrl = model.getImgUrl();
                    // read model.curCardCount
                    modelGetCurCardCount = model.getCurCardCount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.lanvetor.live.app.utils.ViewUtils.loadImage(this.giftImage, modelGetImgUrl, null);
            com.lanvetor.live.app.utils.ViewUtils.setVisible(this.rareImage, modelGetRareBool);
            // curCardCount is passed as a String straight to the extra text view, with no
            // formatting here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelGetCurCardCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, modelGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, modelGetPriceText);
        }
    }
}
