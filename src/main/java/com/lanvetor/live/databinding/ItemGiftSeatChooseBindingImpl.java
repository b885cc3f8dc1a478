/*
 * Binds one SeatInfo to a seat-choice item with three views: a root FrameLayout, an avatar image
 * and a label. setSeatInfo stores the seat, registers it in observer slot 0 and sets dirty bit
 * 0x1. invalidateAll sets bit 0x2, and a whole-object change reported by the observed seat comes
 * back through onFieldChange and onSeatInfoChanged to set 0x1 again. Each bit only asks for a
 * rebind; executeBindings later copies and clears mDirtyFlags under the lock, reads every seat
 * value once and pushes them all to the views. A null seat leaves every local at null or 0.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvetor.live.models.RoomUserInfoModel;
import com.lanvetor.live.models.SeatInfo;

public class ItemGiftSeatChooseBindingImpl extends ItemGiftSeatChooseBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    public long mDirtyFlags = -1L;

    public ItemGiftSeatChooseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the three bound views into an array: index 0 is the root
        // FrameLayout, 1 the image and 2 the text, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemGiftSeatChooseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed to super is the number of observer slots, and slot 0 is the one setSeatInfo
        // registers.
        super(bindingComponent, root, 1
            , (me.ktx.helper.widget.alpha.UIImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (me.ktx.helper.widget.alpha.UITextView) bindings[2]
            );
        // Each tag is cleared once mapBindings has used it to find the view.
        this.imageView.setTag(null);
        this.frameLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass binds the views even before any seat is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x2 alone makes executeBindings
                // refresh every view.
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
        // 1 is the id of the seat info variable
        if (1 == variableId) {
            setSeatInfo((SeatInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSeatInfo(@Nullable SeatInfo seatInfo) {
        // Moves observer slot 0 from the previous seat to the new one; passing null only drops the
        // old registration.
        updateRegistration(0, seatInfo);
        this.seatInfo = seatInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable id 1, the seat, changed. requestRebind
        // then schedules executeBindings instead of binding at once.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSeatInfoChanged((SeatInfo) object, fieldId);
        }
        return false;
    }
    public final boolean onSeatInfoChanged(SeatInfo object, int fieldId) {
        switch (fieldId) {
            // field id 0: the whole object changed
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        // Any other field id sets no bit, so a notice for a single property does not cause a
        // rebind by itself.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a setter running during the pass sets a
            // fresh bit, and that bit leads to another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int seatInfoGiftSeatBgColorInt = 0;
        java.lang.String seatInfoUserInfoAvatar = null;
        int seatInfoGiftTextSeatColorInt = 0;
        int seatInfoGiftTextSeatBgColorInt = 0;
        java.lang.String seatInfoGiftTextSeat = null;
        RoomUserInfoModel seatInfoUserInfo = null;
        com.lanvetor.live.models.SeatInfo seatInfo = this.seatInfo;

        // Both bits fall in mask 0x3, so either a new seat (0x1) or invalidateAll (0x2) refreshes
        // every view; for example 0x2 & 0x3 is 0x2, which is not zero.
        if ((dirtyFlags & 0x3L) != 0) {
                if (seatInfo != null) {
                    // read seatInfo.giftTextSeat
                    seatInfoGiftTextSeat = seatInfo.getGiftTextSeat();
                    // read seatInfo.giftTextSeatBgColor
                    seatInfoGiftTextSeatBgColorInt = seatInfo.getGiftTextSeatBgColor();
                    // read seatInfo.getGiftSeatBgColor(getRoot().getContext())
                    seatInfoGiftSeatBgColorInt = seatInfo.getGiftSeatBgColor(getRoot().getContext());
                    // read seatInfo.giftTextSeatColor
                    seatInfoGiftTextSeatColorInt = seatInfo.getGiftTextSeatColor();
                    // read seatInfo.userInfo
                    seatInfoUserInfo = seatInfo.getUserInfo();
                }

                // userInfo is read only from a non-null seat, and a null userInfo leaves the
                // avatar URL null, so loadImage receives null.
                if (seatInfoUserInfo != null) {
                    // read seatInfo.userInfo.avatar
                    seatInfoUserInfoAvatar = seatInfoUserInfo.getAvatar();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            com.lanvetor.live.app.utils.ViewUtils.setBorderColor2(this.imageView, seatInfoGiftSeatBgColorInt);
            com.lanvetor.live.app.utils.ViewUtils.loadImage(this.imageView, seatInfoUserInfoAvatar, (android.graphics.drawable.Drawable)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, seatInfoGiftTextSeat);
            // The background color int becomes a drawable through
            // Converters.convertColorToDrawable; a null seat gives color 0, which Android treats
            // as fully transparent.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.textView, androidx.databinding.adapters.Converters.convertColorToDrawable(seatInfoGiftTextSeatBgColorInt));
            this.textView.setTextColor(seatInfoGiftTextSeatColorInt);
        }
    }
}
