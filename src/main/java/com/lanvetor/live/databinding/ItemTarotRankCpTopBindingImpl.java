/*
 * Binds one MyRankInfo entry of a heart-beat ranking to a row with two avatars and three texts:
 * the entry's own avatar, nickname and rapport text, then a second user's avatar and nickname.
 * setInfo, or setVariable with id 1, stores the entry, registers it as observed slot 0, sets dirty
 * bit 0x1 and asks for a rebind. A whole-object change on the entry sets the same bit through
 * onFieldChange. executeBindings then reads and clears the dirty bits under the lock and writes
 * all five values in one pass.
 */
package com.lanvetor.live.databinding;

import android.view.View;

public class ItemTarotRankCpTopBindingImpl extends ItemTarotRankCpTopBinding  {

    /**
     * There are no included layouts and no views located only by id, so mapBindings fills every
     * slot from a tagged view.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.LinearLayout mboundView0;
    public final me.ktx.helper.widget.alpha.UIImageView mboundView1;
    public final android.widget.TextView mboundView2;
    public final android.widget.TextView mboundView3;
    public final me.ktx.helper.widget.alpha.UIImageView mboundView4;
    public final android.widget.TextView mboundView5;

    public ItemTarotRankCpTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has six slots, one per bound view, at indexes 0 to 5 in the same order as the
        // mboundView fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemTarotRankCpTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, and the observed info object occupies slot 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been located and cast.
        this.mboundView0.setTag(null);
        this.mboundView1 = (me.ktx.helper.widget.alpha.UIImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (me.ktx.helper.widget.alpha.UIImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // This seeds the first full bind. The field initializer sets mDirtyFlags to all ones, and
        // invalidateAll narrows it to 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything and bit 0x1 means info changed. Either bit
                // passes the 0x3 mask in executeBindings, so every view is rewritten even when
                // info is unchanged or null.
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
        // Variable id 1 is the only one recognised. Any other id returns false and leaves the
        // binding untouched. A value of the wrong type throws ClassCastException at the cast.
        if (1 == variableId) {
            setInfo((com.lanvetor.live.models.TarotHeartBeatChartModel.MyRankInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(com.lanvetor.live.models.TarotHeartBeatChartModel.MyRankInfo Info) {
        // The listener moves from the previous info to the new one, so later whole-object changes
        // reach onInfoChange. With null, no object is observed.
        updateRegistration(0, Info);
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot. Any other slot id returns false, so no rebind is
        // scheduled.
        switch (localFieldId) {
            case 0 :
                return onInfoChange((com.lanvetor.live.models.TarotHeartBeatChartModel.MyRankInfo) object, fieldId);
        }
        return false;
    }
    private boolean onInfoChange(com.lanvetor.live.models.TarotHeartBeatChartModel.MyRankInfo Info, int fieldId) {
        // Field id 0 is the data binding library's code for a whole-object change. A change
        // reported for a single named property returns false and leaves the dirty bits alone.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the same lock the setters use. A change that arrives
        // during the bind therefore sets fresh bits for the next pass instead of being cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoUser2avatar = null;
        java.lang.String infoUser2nickname = null;
        com.lanvetor.live.models.TarotHeartBeatChartModel.MyRankInfo info = this.mInfo;
        java.lang.String infoNickname = null;
        java.lang.String infoRapportValueText = null;
        java.lang.String infoAvatar = null;

        // Either bit triggers the reads. When info is null, every string stays null and is still
        // written below.
        if ((dirtyFlags & 0x3L) != 0) {

                if (info != null) {
                    // read info.user2avatar
                    infoUser2avatar = info.getUser2avatar();
                    // read info.user2nickname
                    infoUser2nickname = info.getUser2nickname();
                    // read info.nickname
                    infoNickname = info.getNickname();
                    // read info.rapportValueText
                    infoRapportValueText = info.getRapportValueText();
                    // read info.avatar
                    infoAvatar = info.getAvatar();
                }
        }
        // Example: an entry with a nickname but no second user puts its nickname into view 2 and
        // passes null to view 4 and view 5.
        if ((dirtyFlags & 0x3L) != 0) {

            com.lanvetor.live.app.utils.ViewUtils.loadImage(this.mboundView1, infoAvatar, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, infoNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, infoRapportValueText);
            com.lanvetor.live.app.utils.ViewUtils.loadImage(this.mboundView4, infoUser2avatar, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, infoUser2nickname);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
