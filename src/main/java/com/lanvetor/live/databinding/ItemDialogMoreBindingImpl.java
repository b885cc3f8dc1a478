/*
 * Fills a menu entry's image view with the drawable and its text view with the name of a
 * RoomIconModel. The model is set through setRoomIcon or setVariable with id 1, is observed as
 * local field 0, and marks dirty bit 0x1. invalidateAll sets bit 0x2. executeBindings consumes
 * both bits under the instance lock and rewrites both views when either bit is present. A
 * catch-all change notice from the model sets bit 0x1, so the views refresh from the same model
 * without another set call.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.R;

public class ItemDialogMoreBindingImpl extends ItemDialogMoreBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    public final android.widget.FrameLayout rootFrame;
    public final android.widget.ImageView iconImage;
    public final android.widget.TextView nameText;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The inner layout is found by id rather than by a binding tag and is placed in slot 3.
        sViewsWithIds.put(R.id.itemRoot, 3);
    }

    public ItemDialogMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 to 2 are the frame, icon and label, and 3 is the inner layout from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemDialogMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (android.widget.LinearLayout) bindings[3]);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        // The first pass is scheduled here, so the views get null values until a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A wrong object type throws at the cast, and any id other than 1 returns false with no
        // effect.
        if (1 == variableId) {
            setRoomIcon((com.lanvetor.live.models.event.RoomIconModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRoomIcon(@androidx.annotation.Nullable com.lanvetor.live.models.event.RoomIconModel RoomIcon) {
        // Passing null unregisters observation, and a later rebind then clears both views.
        updateRegistration(0, RoomIcon);
        this.mRoomIcon = RoomIcon;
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
                // Local field 0 is the only observed slot, so any other id falls through to false.
                return onModelFieldChanged((com.lanvetor.live.models.event.RoomIconModel) object, fieldId);
        }
        return false;
    }
    private boolean onModelFieldChanged(com.lanvetor.live.models.event.RoomIconModel RoomIcon, int fieldId) {
        // Field id 0 is the notice that all properties changed. Notices for single properties are
        // not acted on here.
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
            // The flags are cleared before the views are written, so a change arriving mid-pass
            // sets bits that trigger another pass.
            mDirtyFlags = 0;
        }
        java.lang.String roomIconName = null;
        android.graphics.drawable.Drawable roomIconDrawableRes = null;
        com.lanvetor.live.models.event.RoomIconModel roomIcon = mRoomIcon;

        if ((dirtyFlags & 0x3L) != 0) {



                if (roomIcon != null) {
                    // read roomIcon.name
                    roomIconName = roomIcon.getName();
                    // read roomIcon.getDrawableRes(getRoot().getContext())
                    roomIconDrawableRes = roomIcon.getDrawableRes(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both values are null when no model is set, and the adapters receive them unchanged.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImage, roomIconDrawableRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, roomIconName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): roomIcon
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
