/*
 * Binds a TarotGiftModel to a gift list row. setModel stores and observes the model and sets dirty
 * bit 0x1, while invalidateAll sets bit 0x2, and each asks the base class to schedule a rebind.
 * executeBindings then takes and clears the flags under the lock, reads the model's name,
 * rareBool, priceText and imgUrl, and pushes them into the four views.
 */
package com.lanvetor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.TarotGiftModel;

public class ItemTarotGiftListBindingImpl extends ItemTarotGiftListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 marks a model change and 0x2 a full rebind; the constructor's invalidateAll replaces
     * this all-ones start value with 0x2.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ItemTarotGiftListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5 slots from the views under root; slot 0 feeds
        // mboundView0 and slots 1 to 4 feed the inherited view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemTarotGiftListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives setModel its single observer slot, number 0.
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
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // Forces a first bind even if no model is ever set; the views then receive null text, a
        // null image url and false.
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
            setModel((TarotGiftModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable TarotGiftModel Model) {
        // Slot 0 routes the model's later change events back to onFieldChange with localFieldId 0.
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
    public final boolean onModelChanged(TarotGiftModel Model, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; any other field id leaves the flags
        // alone.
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
            // Copying and zeroing inside the lock means a setModel that runs during this pass sets
            // fresh bits and requests another rebind, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelGetName = null;
        boolean modelGetRareBool = false;
        java.lang.String modelGetPriceText = null;
        java.lang.String modelGetImgUrl = null;
        com.lanvetor.live.models.TarotGiftModel model = mModel;

        // Example: a new row holds 0x2, setModel adds 0x1 to give 0x3, and 0x3 & 0x3 is nonzero,
        // so the values are read; a null model skips the getters and keeps the defaults above.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.name
                    modelGetName = model.getName();
                    // read model.rareBool
                    modelGetRareBool = model.getRareBool();
                    // read model.priceText
                    modelGetPriceText = model.getPriceText();
                    // read model.imgUrl
                    modelGetImgUrl = model.getImgUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.lanvetor.live.app.utils.ViewUtils.loadImage(this.giftImage, modelGetImgUrl, null);
            com.lanvetor.live.app.utils.ViewUtils.setVisible(this.rareImage, modelGetRareBool);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, modelGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, modelGetPriceText);
        }
    }
}
