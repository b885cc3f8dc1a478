/*
 * Binds one RoomDelModel onto a room row. setRoomDel stores the model and sets bit 0x1, while
 * invalidateAll sets bit 0x2. Either bit triggers a full pass in executeBindings that fills the
 * name, the hot count, two images and the visibility of the hot row. The model is not observed, so
 * later edits to it appear only after setRoomDel or invalidateAll runs again.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ItemRoomMenuHotListBindingImpl extends ItemRoomMenuHotListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are found by id; all six views come from tagged slots 0 to 5.
     */
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.TextView tvName;
    public final android.widget.ImageView ivTypeMark;
    public final android.widget.LinearLayout llHot;
    public final android.widget.TextView tvHotNum;
    public final me.ktx.helper.widget.alpha.UIImageView ivLogo;
    // runtime flag
    public long mDirtyFlags = -1L;
    // sets the values
    public void setRoomDel(com.lanvetor.live.models.RoomDelModel roomDel) {
        this.roomDel = roomDel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public ItemRoomMenuHotListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemRoomMenuHotListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange always returning false. Slot 0 becomes
        // the base class's rootLayout.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        this.tvName = (android.widget.TextView) bindings[1];
        this.tvName.setTag(null);
        this.ivTypeMark = (android.widget.ImageView) bindings[2];
        this.ivTypeMark.setTag(null);
        this.llHot = (android.widget.LinearLayout) bindings[3];
        this.llHot.setTag(null);
        this.tvHotNum = (android.widget.TextView) bindings[4];
        this.tvHotNum.setTag(null);
        this.ivLogo = (me.ktx.helper.widget.alpha.UIImageView) bindings[5];
        this.ivLogo.setTag(null);
        setRootTag(root);
        // Placed last so the first pass binds every view after all fields are assigned.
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
        // Only variable id 1 is accepted. Any other id returns false, and a value that is not a
        // RoomDelModel throws ClassCastException.
        if (1 == variableId) {
            setRoomDel((com.lanvetor.live.models.RoomDelModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears it under the lock, so a setRoomDel that happens during
        // binding is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String roomDelLogo = null;
        java.lang.String stringValueOfRoomDelHotNum = null;
        int roomDelHotNum = 0;
        java.lang.String roomDelName = null;
        java.lang.String roomDelTypeMarkUrl = null;
        com.lanvetor.live.models.RoomDelModel roomDel = this.roomDel;
        boolean roomDelHotNumPositive = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves hotNum at 0, so tvHotNum still gets "0" while llHot is
                // passed false. Example: hotNum 120 gives the text "120" and true for llHot, while
                // -5 gives "-5" and false.
                if (roomDel != null) {
                    // read roomDel.logo
                    roomDelLogo = roomDel.getLogo();
                    // read roomDel.hotNum
                    roomDelHotNum = roomDel.getHotNum();
                    // read roomDel.name
                    roomDelName = roomDel.getName();
                    // read roomDel.typeMarkUrl
                    roomDelTypeMarkUrl = roomDel.getTypeMarkUrl();
                }


                // read String.valueOf(roomDel.hotNum)
                stringValueOfRoomDelHotNum = java.lang.String.valueOf(roomDelHotNum);

                // read (roomDel.hotNum) > (0)
                roomDelHotNumPositive = (roomDelHotNum) > (0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, roomDelName);
            com.lanvetor.live.app.utils.ViewUtils.loadImage(this.ivTypeMark, roomDelTypeMarkUrl, null);
            com.lanvetor.live.app.utils.ViewUtils.setVisible(this.llHot, roomDelHotNumPositive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHotNum, stringValueOfRoomDelHotNum);
            com.lanvetor.live.app.utils.ViewUtils.loadImage(this.ivLogo, roomDelLogo, null);
        }
    }
}
