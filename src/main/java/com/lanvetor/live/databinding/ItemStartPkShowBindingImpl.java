/*
 * Binds a SeatInfo to a seat item, loading the avatar and showing the nickname of the seat's user
 * info. Views without binding expressions are found by id through a six-entry table, and the rest
 * by tags, into a nine-slot array. The seat is observed through slot 0, so setSeat and reported
 * seat changes raise a dirty bit and schedule a rebind. executeBindings walks seat, then userInfo,
 * then nickname and avatar, stopping early at any null.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvetor.live.R;

public class ItemStartPkShowBindingImpl extends ItemStartPkShowBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These six ids fill slots 3 to 8; slots 0 to 2 hold the root, avatarView and
        // nicknameView, which are found by binding tags.
        sViewsWithIds.put(R.id.rl_head, 3);
        sViewsWithIds.put(R.id.svga_head, 4);
        sViewsWithIds.put(R.id.cl_gift, 5);
        sViewsWithIds.put(R.id.imageview_gift, 6);
        sViewsWithIds.put(R.id.iv_gift, 7);
        sViewsWithIds.put(R.id.rl_name, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public ItemStartPkShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: three tagged views plus the six id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemStartPkShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so for example
        // giftLayout comes from slot 5 and avatarView from slot 1.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (me.ktx.helper.widget.alpha.UIImageView) bindings[1]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[4]
            , (me.ktx.helper.widget.alpha.UITextView) bindings[2]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.avatarView.setTag(null);
        this.nicknameView.setTag(null);
        // Here root is the constructor parameter, which shadows the field of the same name.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            // Only variable id 1 is routed, to setSeat; other ids return false.
            setSeat((com.lanvetor.live.models.SeatInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSeat(@Nullable com.lanvetor.live.models.SeatInfo Seat) {
        // Observation covers the SeatInfo object alone; a change reported on it with fieldId 0
        // raises bit 0x1 in onChangeSeat.
        updateRegistration(0, Seat);
        this.mSeat = Seat;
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
                return onChangeSeat((com.lanvetor.live.models.SeatInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSeat(com.lanvetor.live.models.SeatInfo Seat, int fieldId) {
        // Any fieldId other than 0 returns false and leaves the views untouched.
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
            // The snapshot and reset under the lock keep a change that arrives during binding for
            // the next pass.
            mDirtyFlags = 0;
        }
        com.lanvetor.live.models.RoomUserInfoModel seatUserInfo = null;
        java.lang.String seatUserInfoNickname = null;
        com.lanvetor.live.models.SeatInfo seat = mSeat;
        java.lang.String seatUserInfoAvatar = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (seat != null) {
                    // read seat.userInfo
                    seatUserInfo = seat.getUserInfo();
                }


                // A seat without userInfo is handled like a null seat, with both nickname and
                // avatar left null.
                if (seatUserInfo != null) {
                    // read seat.userInfo.nickname
                    seatUserInfoNickname = seatUserInfo.getNickname();
                    // read seat.userInfo.avatar
                    seatUserInfoAvatar = seatUserInfo.getAvatar();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both writes run for either dirty bit, so a null seat passes a null url to loadImage
            // and clears the nickname text.
            com.lanvetor.live.app.utils.ViewUtils.loadImage(this.avatarView, seatUserInfoAvatar, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameView, seatUserInfoNickname);
        }
    }
    // dirty flags: 0x1L seat changed, 0x2L rebind everything
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
