/*
 * Binds one rapport-ranking entry to a row showing its rank number, avatar, nickname and total
 * rapport text. setInfo stores the entry in the inherited info field, sets dirty bit 0x1 and asks
 * for a rebind. executeBindings reads and clears the bits and writes all four views together. No
 * listener is attached to the entry, so edits inside an object that is already set appear only
 * after setInfo or invalidateAll runs again.
 */
package com.lanvetor.live.databinding;

import android.view.View;

public class ItemTarotRankMpNorTopBindingImpl extends ItemTarotRankMpNorTopBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final me.ktx.helper.widget.alpha.UILinearLayout mboundView0;
    public final android.widget.TextView mboundView1;
    public final me.ktx.helper.widget.alpha.UIImageView mboundView2;
    public final android.widget.TextView mboundView3;
    public final android.widget.TextView mboundView4;

    public ItemTarotRankMpNorTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has five slots, one per view, indexed like the mboundView fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemTarotRankMpNorTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local field slots are reserved and nothing is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (me.ktx.helper.widget.alpha.UILinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (me.ktx.helper.widget.alpha.UIImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // This forces the first bind. The all-ones initial flags are replaced by 0x2, the
        // rebind-everything bit.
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
        // Variable id 1 is the only one accepted. Any other id returns false without changing
        // anything.
        if (1 == variableId) {
            setInfo((com.lanvetor.live.models.TarotRapportChartModel.MyRankInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(com.lanvetor.live.models.TarotRapportChartModel.MyRankInfo Info) {
        // This is a plain assignment with no updateRegistration. Setting the same object again
        // still sets the dirty bit and triggers a rebind.
        this.info = Info;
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
        // Reading and clearing happen under the lock the setter takes, so bits set during a bind
        // survive to the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoTotalRapportValueText = null;
        com.lanvetor.live.models.TarotRapportChartModel.MyRankInfo info = this.info;
        java.lang.String infoNickname = null;
        java.lang.String infoAvatar = null;
        java.lang.Integer infoRank = null;
        java.lang.String integerToString = null;

        // Either bit 0x1 (info replaced) or bit 0x2 (full invalidate) causes all fields to be read
        // again.
        if ((dirtyFlags & 0x3L) != 0) {

                if (info != null) {
                    // read info.totalRapportValueText
                    infoTotalRapportValueText = info.getTotalRapportValueText();
                    // read info.nickname
                    infoNickname = info.getNickname();
                    // read info.avatar
                    infoAvatar = info.getAvatar();
                    // read info.rank
                    infoRank = info.getRank();
                }

                // read String.valueOf(info.rank); a missing rank is shown as 0
                integerToString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(infoRank));
        }
        // Example: rank 3 shows "3". A null rank or a null info shows "0", while the avatar,
        // nickname and total text views receive null.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, integerToString);
            com.lanvetor.live.app.utils.ViewUtils.loadImage(this.mboundView2, infoAvatar, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, infoNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, infoTotalRapportValueText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
