/*
 * Binds a PlayerGiftWallListModel to a gift-wall item: the gift logo image, the gift name and the
 * gift count as text. setModel stores the model and sets dirty bit 0x1, and invalidateAll sets
 * 0x2. executeBindings clears the flags under the lock and writes all three views when either bit
 * is set. No observer slot is used, so a rebind follows only from setModel or invalidateAll.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvetor.live.R;
import com.lanvetor.live.models.PlayerGiftWallListModel;

public class ItemGiftWallBindingImpl extends ItemGiftWallBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the view with id itemRoot to index 4 of the bindings array, so mapBindings finds that
     * view by its id instead of by tag.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemRoot, 4);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout itemRoot;
    @NonNull
    public final android.widget.ImageView giftLogo;
    @NonNull
    public final android.widget.TextView giftName;
    @NonNull
    public final android.widget.TextView giftNumberText;

    public long mDirtyFlags = -1L;

    public ItemGiftWallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4: indices 0 to 3 are found by tag, and index 4 by the id
        // registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemGiftWallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observer slots, since setModel registers nothing. bindings[4], the view found by
        // id, becomes the base class's layout field.
        super(bindingComponent, root, 0
            , (me.ktx.helper.widget.alpha.UILinearLayout) bindings[4]
            );
        // Only the views located by tag have their tags cleared; the id-mapped layout at index 4
        // is left as it is.
        this.itemRoot = (android.widget.FrameLayout) bindings[0];
        this.itemRoot.setTag(null);
        this.giftLogo = (android.widget.ImageView) bindings[1];
        this.giftLogo.setTag(null);
        this.giftName = (android.widget.TextView) bindings[2];
        this.giftName.setTag(null);
        this.giftNumberText = (android.widget.TextView) bindings[3];
        this.giftNumberText.setTag(null);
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
        // 1 is the id of the model variable
        if (1 == variableId) {
            setModel((PlayerGiftWallListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * There is no updateRegistration call here, so later changes inside the model are not shown
     * until setModel or invalidateAll is called again.
     */
    public void setModel(@Nullable PlayerGiftWallListModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanvetor.live.models.PlayerGiftWallListModel model = mModel;
        int modelGiftNumberInt = 0;
        java.lang.String modelGiftLogo = null;
        java.lang.String modelGiftName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.giftNumber
                    modelGiftNumberInt = model.getGiftNumber();
                    // read model.giftLogo
                    modelGiftLogo = model.getGiftLogo();
                    // read model.giftName
                    modelGiftName = model.getGiftName();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // A null model passes a null logo URL to loadImage and a null name to the text.
            com.lanvetor.live.app.utils.ViewUtils.loadImage(this.giftLogo, modelGiftLogo, (android.graphics.drawable.Drawable)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giftName, modelGiftName);
            // The count goes through String.valueOf: a count of 12 shows "12", and a null model
            // leaves it at 0, so the text shows "0" rather than staying empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giftNumberText, java.lang.String.valueOf(modelGiftNumberInt));
        }
    }
}
