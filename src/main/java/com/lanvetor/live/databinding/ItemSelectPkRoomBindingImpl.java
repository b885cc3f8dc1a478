/*
 * Binds a GetRoomsModel to a room-selection list item. The logo loads into an image, and the name
 * and the hot room id fill two text views. A hot-count view shows the hot number text only when
 * the count is above zero. setRoom or setVariable stores the room and sets a dirty bit.
 * executeBindings takes and clears the bits under the lock, reads five room values and writes the
 * views. One view is found through sViewsWithIds by its id, and the constructor calls
 * invalidateAll so that the first pass writes everything.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvetor.live.R;

public class ItemSelectPkRoomBindingImpl extends ItemSelectPkRoomBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // R.id.tv_invite maps to slot 5, so mapBindings locates that view by its id. That view
        // becomes hotRoomIdText, the only bound view whose tag the constructor leaves alone.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_invite, 5);
    }
    // views
    @NonNull
    public final me.ktx.helper.widget.alpha.UIFrameLayout rootLayout;
    @NonNull
    public final me.ktx.helper.widget.TextImageView hotNumText;

    public ItemSelectPkRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots are: 0 root, 1 logo, 2 name, 3 invite text, 4 hot count and 5 the view
        // mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemSelectPkRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (me.ktx.helper.widget.alpha.UIImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (me.ktx.helper.widget.alpha.UITextView) bindings[5]
            );
        this.logoImage.setTag(null);
        this.rootLayout = (me.ktx.helper.widget.alpha.UIFrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hotNumText = (me.ktx.helper.widget.TextImageView) bindings[4];
        this.hotNumText.setTag(null);
        this.nameText.setTag(null);
        this.inviteText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh and replaces the all-ones start value from the field
                // initializer.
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
        // Only id 1 is accepted; any other id returns false.
        if (1 == variableId) {
            setRoom((com.lanvetor.live.models.GetRoomsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRoom(@Nullable com.lanvetor.live.models.GetRoomsModel Room) {
        this.mRoom = Room;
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
            dirtyFlags = mDirtyFlags;
            // The bits are cleared under the lock, so a setRoom call during this pass triggers
            // another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.lanvetor.live.models.GetRoomsModel room = mRoom;
        boolean modelHotNumIntegerGetHotNum10 = false;
        int roomGetHotNum = 0;
        java.lang.String roomGetHotNumStr = null;
        java.lang.String roomGetLogo = null;
        java.lang.String roomGetHotRoomId = null;
        java.lang.String roomGetName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null room the count stays 0. The hot-count view is then hidden, and every
                // text and the logo receive null.
                if (room != null) {
                    // read room.hotNum
                    roomGetHotNum = room.getHotNum();
                    // read room.hotNumStr
                    roomGetHotNumStr = room.getHotNumStr();
                    // read room.logo
                    roomGetLogo = room.getLogo();
                    // read room.hotRoomId
                    roomGetHotRoomId = room.getHotRoomId();
                    // read room.name
                    roomGetName = room.getName();
                }


                // read room.hotNum > 0
                modelHotNumIntegerGetHotNum10 = (roomGetHotNum) > (0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.lanvetor.live.app.utils.ViewUtils.loadImage(this.logoImage, roomGetLogo, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, roomGetName);
            // The invite text view receives the room's hot room id.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inviteText, roomGetHotRoomId);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.lanvetor.live.app.utils.ViewUtils.setVisible(this.hotNumText, modelHotNumIntegerGetHotNum10);
            // The hot number text is written on every pass, whether or not the view is visible.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hotNumText, roomGetHotNumStr);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): room
        flag 1 (0x2L): null
    flag mapping end*/
}
