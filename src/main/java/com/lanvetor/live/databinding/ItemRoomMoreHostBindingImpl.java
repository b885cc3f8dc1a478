/*
 * Binds one RoomIconModel onto an item with an icon and a name. setRoomIcon registers the model as
 * observed slot 0 and sets bit 0x1, and a later whole-object change from the model sets the same
 * bit through onFieldChange. executeBindings resolves the icon drawable with the root view's
 * Context and sets it together with the name.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.R;

public class ItemRoomMoreHostBindingImpl extends ItemRoomMoreHostBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // itemRoot is found by id into slot 3, after tagged slots 0 to 2, which gives the four
        // slots passed to mapBindings. It becomes the base class's rootLayout.
        sViewsWithIds.put(R.id.itemRoot, 3);
    }
    // views
    public final android.widget.FrameLayout flRoot;
    public final android.widget.ImageView ivIcon;
    public final android.widget.TextView tvName;
    // runtime flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    // sets the values
    public void setRoomIcon(com.lanvetor.live.models.event.RoomIconModel roomIcon) {
        // Moves the change listener from the previous model to this one before storing it, so only
        // the current model can mark the binding dirty.
        updateRegistration(0, roomIcon);
        this.roomIcon = roomIcon;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public ItemRoomMoreHostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemRoomMoreHostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the single observed slot 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            );
        this.flRoot = (android.widget.FrameLayout) bindings[0];
        this.flRoot.setTag(null);
        this.ivIcon = (android.widget.ImageView) bindings[1];
        this.ivIcon.setTag(null);
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvName.setTag(null);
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
        // Only id 1 is accepted. Any other id returns false, and a value of another type throws
        // ClassCastException.
        if (1 == variableId) {
            setRoomIcon((com.lanvetor.live.models.event.RoomIconModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRoomIcon((com.lanvetor.live.models.event.RoomIconModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRoomIcon(com.lanvetor.live.models.event.RoomIconModel roomIcon, int fieldId) {
        // Only field id 0, a whole-object change, sets bit 0x1 and returns true so that a rebind
        // is scheduled. Other field ids are ignored.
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
        // Takes the flags and clears them under the lock, so changes made during binding survive
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable roomIconDrawableRes = null;
        java.lang.String roomIconName = null;
        com.lanvetor.live.models.event.RoomIconModel roomIcon = this.roomIcon;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves both the drawable and the name null, so the icon and the
                // text are each given null.
                if (roomIcon != null) {
                    // read roomIcon.drawableRes
                    roomIconDrawableRes = roomIcon.getDrawableRes(getRoot().getContext());
                    // read roomIcon.name
                    roomIconName = roomIcon.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivIcon, roomIconDrawableRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, roomIconName);
        }
    }
}
