/*
 * Binds a TarotHeartBeatChartModel.MyRankInfo to a ranking row showing a rank, two avatars, two
 * nicknames and a rapport value. setInfo observes the info in slot 0 and sets dirty bit 0x1,
 * invalidateAll sets 0x2, and both schedule a rebind. When the observed info reports field id 0,
 * onInfoChanged sets 0x1 again, so the row refreshes without a new setInfo. executeBindings takes
 * and clears the flags and pushes six values into six of the seven views held here.
 */
package com.lanvetor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.TarotHeartBeatChartModel;

public class ItemTarotRankCpNorTopBindingImpl extends ItemTarotRankCpNorTopBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 marks an info change and 0x2 a full rebind; all bits stay set until the
     * constructor's invalidateAll runs.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final me.ktx.helper.widget.alpha.UILinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final me.ktx.helper.widget.alpha.UIImageView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final me.ktx.helper.widget.alpha.UIImageView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;

    public ItemTarotRankCpNorTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the UILinearLayout at 0, text views at 1, 3, 4 and 6, and UIImageViews at 2
        // and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemTarotRankCpNorTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 1 reserves the one observer slot that setInfo uses.
        super(bindingComponent, root, 1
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
        this.mboundView5 = (me.ktx.helper.widget.alpha.UIImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Leaves 0x2 pending so a first bind runs before any info is set.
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
            // Id 1 is the only variable handled; anything else returns false with no state change.
            setInfo((TarotHeartBeatChartModel.MyRankInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable TarotHeartBeatChartModel.MyRankInfo Info) {
        // Registration in slot 0 makes later change events from this info reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Info);
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces that property id 1 changed to observers of this binding before the rebind is
        // requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so any other localFieldId falls through to
                // false.
                return onInfoChanged((TarotHeartBeatChartModel.MyRankInfo) object, fieldId);
        }
        return false;
    }
    public final boolean onInfoChanged(TarotHeartBeatChartModel.MyRankInfo Info, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true; other ids return false and request nothing.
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
            // Copying and then zeroing under the lock keeps bits set during binding for the next
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String infoGetUser2avatar = null;
        java.lang.String infoGetRapportValueText = null;
        java.lang.String infoGetUser2nickname = null;
        com.lanvetor.live.models.TarotHeartBeatChartModel.MyRankInfo info = mInfo;
        java.lang.String infoGetRank = null;
        java.lang.String infoGetNickname = null;
        java.lang.String infoGetAvatar = null;

        // Example: setInfo on a fresh row turns 0x2 into 0x3, so this block reads all six getters;
        // a null info leaves every string null, and every view then receives null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (info != null) {
                    // read info.user2avatar
                    infoGetUser2avatar = info.getUser2avatar();
                    // read info.user2nickname
                    infoGetUser2nickname = info.getUser2nickname();
                    // read info.nickname
                    infoGetNickname = info.getNickname();
                    // read info.rapportValueText
                    infoGetRapportValueText = info.getRapportValueText();
                    // read info.avatar
                    infoGetAvatar = info.getAvatar();
                    // read info.rank
                    infoGetRank = info.getRank();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, infoGetRank);
            // The first user's avatar and nickname go to views 2 and 3; views 5 and 6 take user2's
            // avatar and nickname.
            com.lanvetor.live.app.utils.ViewUtils.loadImage(this.mboundView2, infoGetAvatar, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, infoGetNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, infoGetRapportValueText);
            com.lanvetor.live.app.utils.ViewUtils.loadImage(this.mboundView5, infoGetUser2avatar, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, infoGetUser2nickname);
        }
    }
}
