/*
 * Concrete gift-number binding that writes the model's number as text and passes the model's check
 * flag to the selected-state helper for all three views. The model is observed at local field 0,
 * so both setGiftNumber and model change events set the dirty bit and queue a rebind.
 * executeBindings takes the bits under the lock and updates the views when either bit is set.
 */
package com.lanvetor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanvetor.live.app.utils.ViewUtils;
import com.lanvetor.live.ui.room.dialog.room.GiftNumberModel;

public class ItemRoomBoxNumberBindingImpl extends ItemRoomBoxNumberBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; slots 0 to 2 are all tagged views.
        sViewsWithIds = null;
    }

    public ItemRoomBoxNumberBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemRoomBoxNumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.text.setTag(null);
        this.tvCheck.setTag(null);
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
            setGiftNumber((GiftNumberModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGiftNumber(GiftNumberModel GiftNumber) {
        // Moves the change listener to the new model, or removes it when the new value is null,
        // before storing the reference.
        updateRegistration(0, GiftNumber);
        this.mGiftNumber = GiftNumber;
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
                return onChangeGiftNumber((GiftNumberModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeGiftNumber(GiftNumberModel GiftNumber, int fieldId) {
        // Only field id 0 sets the dirty bit and returns true; other ids are dropped and cause no
        // rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String integerValueOfGiftNumberValue = null;
        int giftNumberValue = 0;
        boolean giftNumberCheck = false;
        GiftNumberModel giftNumber = mGiftNumber;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model keeps value 0 and check false, so the text reads "0" and every view
                // receives false.
                if (giftNumber != null) {
                    // read giftNumber.value
                    giftNumberValue = giftNumber.getValue();
                    // read giftNumber.check
                    giftNumberCheck = giftNumber.getCheck();
                }

                // read String.valueOf(giftNumber.value)
                integerValueOfGiftNumberValue = String.valueOf(giftNumberValue);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three views receive the same check flag in one pass. For value 99 and check
            // true, the text becomes "99" and each view gets true.
            ViewUtils.setSelectedState(this.rootLayout, giftNumberCheck);
            ViewUtils.setSelectedState(this.text, giftNumberCheck);
            TextViewBindingAdapter.setText(this.text, integerValueOfGiftNumberValue);
            ViewUtils.setSelectedState(this.tvCheck, giftNumberCheck);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): giftNumber
        flag 1 (0x2L): null
    flag mapping end*/
}
