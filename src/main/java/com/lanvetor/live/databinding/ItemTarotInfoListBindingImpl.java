/*
 * Binds a TarotRapportDetailModelRow.DetailInfo to a detail row of six views held only in this
 * class. setInfo stores the value and sets dirty bit 0x1, invalidateAll sets 0x2, and both
 * schedule a rebind. executeBindings takes and clears the flags, reads targetNickname,
 * rapportValueText, createTime and targetUserAvatar, and writes them into the text views and the
 * avatar image. The info is not observed, so edits inside it show only after setInfo or
 * invalidateAll.
 */
package com.lanvetor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.TarotRapportDetailModelRow;

public class ItemTarotInfoListBindingImpl extends ItemTarotInfoListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * 0x1 means a new info and 0x2 a full rebind; hasPendingBindings reports true while any bit is
     * set.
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
    public final android.widget.TextView mboundView5;

    public ItemTarotInfoListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the UILinearLayout at 0, text views at 1, 3, 4 and 5, and the UIImageView at
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemTarotInfoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are passed up and the field count is 0, since DetailInfo is never registered
        // for callbacks.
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
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Leaves 0x2 pending so the row binds once even with no info, and all views then get null.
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
            // A value of another type under id 1 fails the cast with a ClassCastException.
            setInfo((TarotRapportDetailModelRow.DetailInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable TarotRapportDetailModelRow.DetailInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered slot there are no field events to handle, so this always reports
        // false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step keeps a concurrent setInfo from being
            // dropped.
            mDirtyFlags = 0;
        }
        com.lanvetor.live.models.TarotRapportDetailModelRow.DetailInfo info = mInfo;
        java.lang.String infoGetRapportValueText = null;
        java.lang.String infoGetCreateTime = null;
        java.lang.String infoGetTargetUserAvatar = null;
        java.lang.String infoGetTargetNickname = null;

        // Example: setInfo on a new row ORs 0x1 into 0x2, giving 0x3, so the block runs; a null
        // info leaves all four strings null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (info != null) {
                    // read info.targetNickname
                    infoGetTargetNickname = info.getTargetNickname();
                    // read info.rapportValueText
                    infoGetRapportValueText = info.getRapportValueText();
                    // read info.createTime
                    infoGetCreateTime = info.getCreateTime();
                    // read info.targetUserAvatar
                    infoGetTargetUserAvatar = info.getTargetUserAvatar();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, infoGetCreateTime);
            // The avatar url goes to ViewUtils.loadImage with a null third argument.
            com.lanvetor.live.app.utils.ViewUtils.loadImage(this.mboundView2, infoGetTargetUserAvatar, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, infoGetTargetNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, infoGetRapportValueText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, infoGetRapportValueText);
        }
    }
}
