/*
 * Binds one RoomBroadcastModel onto a card view. setModel stores the model, sets dirty bit 0x1 and
 * asks for a rebind; executeBindings later reads six values from it and pushes them into two
 * images and four text views. invalidateAll sets bit 0x2, and either bit leads to the same full
 * rebind. The model is not registered for change events, so edits made inside a model already set
 * appear only after setModel or invalidateAll runs again.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.R;
import com.lanvetor.live.models.RoomBroadcastModel;

public class ItemRoomCardStackBindingImpl extends ItemRoomCardStackBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views found by resource id to slots 7 to 12 of the bindings array. The constructor
     * reads slots 0 to 6 as the tagged views, which gives the 13 slots passed to mapBindings.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgSecBg, 7);
        sViewsWithIds.put(R.id.itemRoot, 8);
        sViewsWithIds.put(R.id.imageView, 9);
        sViewsWithIds.put(R.id.tvAppName, 10);
        sViewsWithIds.put(R.id.imageView2, 11);
        sViewsWithIds.put(R.id.guideline2, 12);
    }
    // views
    public final android.widget.FrameLayout flRoot;
    public final android.widget.TextView tvGiftNum;
    // runtime flag
    public long mDirtyFlags = -1L;
    // sets the values
    public void setModel(RoomBroadcastModel broadcast) {
        this.mBroadcast = broadcast;
        // The update is locked because executeBindings reads and clears the same field under this
        // lock.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public ItemRoomCardStackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ItemRoomCardStackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable object is tracked, which is why
        // onFieldChange always returns false. Each cast fixes which bindings slot feeds which
        // base-class view, so the slot numbers must match the layout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (me.ktx.helper.widget.alpha.UIImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the layout tags now that the views have been mapped.
        this.ivBottomBg.setTag(null);
        this.ivGift.setTag(null);
        this.flRoot = (android.widget.FrameLayout) bindings[0];
        this.flRoot.setTag(null);
        this.tvGiftNum = (android.widget.TextView) bindings[1];
        this.tvGiftNum.setTag(null);
        this.tv1.setTag(null);
        this.tv3.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Runs last so that the first binding pass, made once all fields are assigned, covers
        // every view. Without it nothing is shown until setModel is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are replaced. Every dirty bit triggers
                // the same full rebind.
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
        // Only variable id 1 is accepted. A value of another type there throws ClassCastException,
        // and any other id returns false without changing anything.
        if (1 == variableId) {
            setModel((com.lanvetor.live.models.RoomBroadcastModel) variable);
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
        // Takes a snapshot and clears it under the lock, so a setModel that arrives during binding
        // sets fresh bits for another pass instead of being lost. Example: construction leaves
        // 0x2, setModel ORs in 0x1 to give 0x3, and this pass binds and leaves 0.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String broadcastGiftImgUrl = null;
        java.lang.String broadcastRoomName = null;
        java.lang.String broadcastGiftNumStr = null;
        java.lang.String broadcastUserAction = null;
        com.lanvetor.live.models.RoomBroadcastModel broadcast = this.mBroadcast;
        java.lang.String broadcastAvatar = null;
        java.lang.String broadcastNickname = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every value stays null, so both images are loaded with null
                // and all four texts are set to null.
                if (broadcast != null) {
                    // read broadcast.giftImgUrl
                    broadcastGiftImgUrl = broadcast.getGiftImgUrl();
                    // read broadcast.roomName
                    broadcastRoomName = broadcast.getRoomName();
                    // read broadcast.giftNumStr
                    broadcastGiftNumStr = broadcast.getGiftNumStr();
                    // read broadcast.userAction
                    broadcastUserAction = broadcast.getUserAction();
                    // read broadcast.avatar
                    broadcastAvatar = broadcast.getAvatar();
                    // read broadcast.nickname
                    broadcastNickname = broadcast.getNickname();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.lanvetor.live.app.utils.ViewUtils.loadImage(this.ivBottomBg, broadcastAvatar, null);
            com.lanvetor.live.app.utils.ViewUtils.loadImage(this.ivGift, broadcastGiftImgUrl, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGiftNum, broadcastGiftNumStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv1, broadcastUserAction);
            // tv3 shows the room name and tvTime shows the nickname.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv3, broadcastRoomName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, broadcastNickname);
        }
    }
}
