/*
 * Shows one icon entry: a RoomIconModel supplies a name for the text view and a drawable for the
 * image view. setRoomIcon stores and observes the model and sets dirty bit 0x1, and invalidateAll
 * sets 0x2. Either bit makes executeBindings read both values and write them to the two views. A
 * catch-all change notice from the observed model sets bit 0x1 again, so the entry refreshes
 * without another setRoomIcon call.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.R;

public class ItemDialogChatMoreBindingImpl extends ItemDialogChatMoreBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    public final android.widget.FrameLayout rootFrame;
    public final android.widget.ImageView iconImage;
    public final android.widget.TextView nameText;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The inner layout is found by its id through this map and lands in slot 3 of the
        // four-entry array. The other three slots come from tagged views.
        sViewsWithIds.put(R.id.itemRoot, 3);
    }

    public ItemDialogChatMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemDialogChatMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves one observed slot, which the room icon model fills.
        super(bindingComponent, root, 1, (android.widget.LinearLayout) bindings[3]);
        // Slot 0 is the root frame, and slots 1 and 2 are the icon and the label.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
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
        // Only variable id 1 is accepted. A non-null object that is not a RoomIconModel throws at
        // the cast.
        if (1 == variableId) {
            setRoomIcon((com.lanvetor.live.models.event.RoomIconModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRoomIcon(@androidx.annotation.Nullable com.lanvetor.live.models.event.RoomIconModel RoomIcon) {
        // Observing the model as field 0 is what routes its change notices to onModelFieldChanged.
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
                return onModelFieldChanged((com.lanvetor.live.models.event.RoomIconModel) object, fieldId);
        }
        return false;
    }
    public final boolean onModelFieldChanged(com.lanvetor.live.models.event.RoomIconModel RoomIcon, int fieldId) {
        // Only field id 0 marks the entry dirty. A notice naming one specific property returns
        // false and is ignored.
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
            // Takes a snapshot and clears under the lock, so changes made during this pass set new
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String roomIconName = null;
        android.graphics.drawable.Drawable roomIconDrawableRes = null;
        com.lanvetor.live.models.event.RoomIconModel roomIcon = mRoomIcon;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, both the name and the drawable stay null.
                if (roomIcon != null) {
                    // read roomIcon.name
                    roomIconName = roomIcon.getName();
                    // read roomIcon.getDrawableRes(getRoot().getContext())
                    roomIconDrawableRes = roomIcon.getDrawableRes(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are written on every pass, so a null model sets the icon drawable and the
            // label text to null.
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
