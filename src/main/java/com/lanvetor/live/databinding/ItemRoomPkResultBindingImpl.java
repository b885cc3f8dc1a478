/*
 * Shows a seat's user avatar. setSeatInfo stores the SeatInfo, registers it as observable slot 0,
 * sets dirty bit 0x1 and requests a rebind; executeBindings later reads seatInfo.userInfo.avatar
 * and hands it to ViewUtils.loadImage. Change events from the registered SeatInfo arrive at
 * onFieldChange and set the same bit, and invalidateAll sets bit 0x2 to force a full pass. The
 * dirty flags are shared by all these paths and are only read or written inside
 * synchronized(this).
 */
package com.lanvetor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.app.utils.ViewUtils;
import com.lanvetor.live.models.RoomUserInfoModel;
import com.lanvetor.live.models.SeatInfo;

import me.ktx.helper.widget.alpha.UIImageView;

public class ItemRoomPkResultBindingImpl extends ItemRoomPkResultBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final FrameLayout rootLayout;

    public ItemRoomPkResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two tracked views: slot 0 is the FrameLayout root and slot 1 is the avatar image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemRoomPkResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the observable slot that setSeatInfo fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (UIImageView) bindings[1]
            );
        this.avatarImage.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            setSeatInfo((SeatInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSeatInfo(SeatInfo SeatInfo) {
        // Replaces any earlier registration in slot 0, so change events come only from the current
        // SeatInfo and arrive with localFieldId 0.
        updateRegistration(0, SeatInfo);
        this.mSeatInfo = SeatInfo;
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
                return onChangeSeatInfo((SeatInfo) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets the seatInfo bit and returns true; notifications for any other field id
     * are ignored and return false.
     */
    private boolean onChangeSeatInfo(SeatInfo SeatInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags together under the lock, so a change that arrives while the
        // views are being written leaves its bit set for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RoomUserInfoModel seatInfoUserInfo = null;
        SeatInfo seatInfo = mSeatInfo;
        String seatInfoUserInfoAvatar = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (seatInfo != null) {
                    // read seatInfo.userInfo
                    seatInfoUserInfo = seatInfo.getUserInfo();
                }


                // The avatar stays null when seatInfo or its userInfo is null, and that null is
                // still passed to loadImage.
                if (seatInfoUserInfo != null) {
                    // read seatInfo.userInfo.avatar
                    seatInfoUserInfoAvatar = seatInfoUserInfo.getAvatar();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewUtils.loadImage(this.avatarImage, seatInfoUserInfoAvatar, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): seatInfo
        flag 1 (0x2L): all
    flag mapping end*/
}
