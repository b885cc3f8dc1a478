/*
 * Shows a seat occupant's nickname, play-order text, avatar and sex icon from the bound SeatInfo.
 * setSeatInfo registers the model in observed slot 0, so a change notification with field id 0
 * marks it dirty again through onFieldChange. The setter, those callbacks and invalidateAll all
 * lead to executeBindings. That method takes and clears mDirtyFlags, reads seatInfo.userInfo and
 * writes all four views together. A null seat or a null userInfo passes null to each of the four
 * writes.
 */
package com.lanvetor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.R;
import com.lanvetor.live.app.utils.ViewUtils;

public class ItemOrderPlayerBindingImpl extends ItemOrderPlayerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5, 6 and 7 go to views found by id. Slots 0 to 4 are the root container, nickname,
        // sex icon, play-order text and avatar, eight slots in all as passed to mapBindings.
        sViewsWithIds.put(R.id.tagList, 5);
        sViewsWithIds.put(R.id.btnMsg, 6);
        sViewsWithIds.put(R.id.btnOk, 7);
    }
    // views
    @NonNull
    public final android.widget.TextView nicknameView;
    @NonNull
    public final android.widget.TextView playOrderNumView;
    @NonNull
    public final me.ktx.helper.widget.alpha.UIImageView avatarView;

    public ItemOrderPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemOrderPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. It matches the single slot 0 that
        // setSeatInfo registers through updateRegistration.
        super(bindingComponent, root, 1
            , (me.ktx.helper.widget.alpha.UIImageView) bindings[6]
            , (me.ktx.helper.widget.alpha.UITextView) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.flContainer.setTag(null);
        this.nicknameView = (android.widget.TextView) bindings[1];
        this.nicknameView.setTag(null);
        this.playOrderNumView = (android.widget.TextView) bindings[3];
        this.playOrderNumView.setTag(null);
        this.avatarView = (me.ktx.helper.widget.alpha.UIImageView) bindings[4];
        this.avatarView.setTag(null);
        this.sexIcon.setTag(null);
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
        if (1 == variableId) {
            setSeatInfo((com.lanvetor.live.models.SeatInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSeatInfo(@Nullable com.lanvetor.live.models.SeatInfo SeatInfo) {
        // Registering before the field is stored moves the change listener from any previous
        // SeatInfo to the new one, or removes it when the new value is null. After that, an old
        // seat can no longer mark this row dirty.
        updateRegistration(0, SeatInfo);
        this.mSeatInfo = SeatInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 1 is the same variable id that setVariable accepts, so listeners on this binding hear
        // about the seat change under that id.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSeatInfo((com.lanvetor.live.models.SeatInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSeatInfo(com.lanvetor.live.models.SeatInfo SeatInfo, int fieldId) {
        // Only field id 0 counts, which the data binding runtime uses for a change to all
        // properties. A notification for a single property id returns false and causes no rebind.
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
        com.lanvetor.live.models.SeatInfo seatInfo = mSeatInfo;
        java.lang.String userInfoNickname = null;
        java.lang.String userInfoAvatar = null;
        java.lang.String userInfoPlayOrderNumText = null;
        android.graphics.drawable.Drawable userInfoSexDrawableResGetRootContext = null;
        com.lanvetor.live.models.RoomUserInfoModel userInfo = null;

        // Both bits lead to the same full refresh. For example, invalidateAll leaves 0x2L, and
        // 0x2L & 0x3L = 2, which is not zero, so all four views are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {


                if (seatInfo != null) {
                    // read seatInfo.userInfo
                    userInfo = seatInfo.getUserInfo();
                }


                if (userInfo != null) {
                    // read seatInfo.userInfo.nickname
                    userInfoNickname = userInfo.getNickname();
                    // read seatInfo.userInfo.avatar
                    userInfoAvatar = userInfo.getAvatar();
                    // read seatInfo.userInfo.playOrderNumText
                    userInfoPlayOrderNumText = userInfo.getPlayOrderNumText();
                    // read seatInfo.userInfo.getSexDrawableRes(getRoot().getContext())
                    userInfoSexDrawableResGetRootContext = userInfo.getSexDrawableRes(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameView, userInfoNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playOrderNumView, userInfoPlayOrderNumText);
            // The avatar URL goes through ViewUtils.loadImage with a null third argument rather
            // than through a drawable setter.
            ViewUtils.loadImage(this.avatarView, userInfoAvatar, null);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.sexIcon, userInfoSexDrawableResGetRootContext);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): seatInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
