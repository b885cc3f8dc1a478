/*
 * Binds a top-three rapport chart to three groups of avatar, nickname and total rapport text, one
 * group per MyRankInfo entry of the model. setModel, or setVariable with id 1, stores the model,
 * registers it as observed slot 0, sets dirty bit 0x1 and asks for a rebind. A whole-object change
 * on the model sets the same bit through onFieldChange and onModelChange. executeBindings reads
 * and clears the bits, reads the three entries and then their fields, and writes all nine text and
 * image views in one pass.
 */
package com.lanvetor.live.databinding;

import android.view.View;

public class ItemTarotRankMqTopBindingImpl extends ItemTarotRankMqTopBinding  {

    /**
     * There are no included layouts and no views located only by id, so every slot comes from a
     * tagged view.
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
    public final android.widget.TextView mboundView6;
    public final me.ktx.helper.widget.alpha.UIImageView mboundView7;
    public final android.widget.TextView mboundView8;
    public final android.widget.TextView mboundView9;

    public ItemTarotRankMqTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has ten slots. Index 0 is the root layout, and indexes 1 to 9 are three groups
        // of avatar, nickname and rapport text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ItemTarotRankMqTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, used for the observed model in slot 0.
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
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (me.ktx.helper.widget.alpha.UIImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // This forces the first bind. The all-ones initial flags become 0x2, which passes the 0x3
        // mask in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment overwrites any pending bit 0x1. That is harmless because 0x2
                // alone already rewrites every view.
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
        // Variable id 1 is the only one accepted. Other ids return false and change nothing.
        if (1 == variableId) {
            setModel((com.lanvetor.live.models.TarotRapportTopChartModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(com.lanvetor.live.models.TarotRapportTopChartModel Model) {
        // Only the top-level model is observed. The three MyRankInfo entries are never registered,
        // so a change inside one of them is not shown until the model reports a whole-object
        // change or setModel is called again.
        updateRegistration(0, Model);
        this.model = Model;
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
                // Slot 0 is the only registered slot, so every other slot id falls through and
                // returns false.
                return onModelChange((com.lanvetor.live.models.TarotRapportTopChartModel) object, fieldId);
        }
        return false;
    }
    public final boolean onModelChange(com.lanvetor.live.models.TarotRapportTopChartModel Model, int fieldId) {
        // Only field id 0, the library's whole-object change, sets the dirty bit. A change
        // reported for a single named property returns false and schedules nothing.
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
        // The snapshot and clear happen under the lock the setters take, so bits set during this
        // pass are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelThreeDataTotalRapportValueText = null;
        java.lang.String modelThreeDataNickname = null;
        com.lanvetor.live.models.TarotRapportChartModel.MyRankInfo modelTwoData = null;
        java.lang.String modelThreeDataAvatar = null;
        com.lanvetor.live.models.TarotRapportTopChartModel model = this.model;
        java.lang.String modelOneDataTotalRapportValueText = null;
        com.lanvetor.live.models.TarotRapportChartModel.MyRankInfo modelThreeData = null;
        java.lang.String modelTwoDataAvatar = null;
        com.lanvetor.live.models.TarotRapportChartModel.MyRankInfo modelOneData = null;
        java.lang.String modelOneDataNickname = null;
        java.lang.String modelTwoDataTotalRapportValueText = null;
        java.lang.String modelTwoDataNickname = null;
        java.lang.String modelOneDataAvatar = null;

        // The three entries are read first and each entry's strings afterwards. A null model
        // leaves all three entries null, and all nine values then stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.twoData
                    modelTwoData = model.getTwoData();
                    // read model.threeData
                    modelThreeData = model.getThreeData();
                    // read model.oneData
                    modelOneData = model.getOneData();
                }

                // Each entry is null-checked separately. A chart with only oneData still fills
                // views 4 to 6, while views 1 to 3 and 7 to 9 receive nulls.
                if (modelTwoData != null) {
                    // read model.twoData.totalRapportValueText
                    modelTwoDataTotalRapportValueText = modelTwoData.getTotalRapportValueText();
                    // read model.twoData.nickname
                    modelTwoDataNickname = modelTwoData.getNickname();
                    // read model.twoData.avatar
                    modelTwoDataAvatar = modelTwoData.getAvatar();
                }

                if (modelThreeData != null) {
                    // read model.threeData.nickname
                    modelThreeDataNickname = modelThreeData.getNickname();
                    // read model.threeData.avatar
                    modelThreeDataAvatar = modelThreeData.getAvatar();
                    // read model.threeData.totalRapportValueText
                    modelThreeDataTotalRapportValueText = modelThreeData.getTotalRapportValueText();
                }

                if (modelOneData != null) {
                    // read model.oneData.totalRapportValueText
                    modelOneDataTotalRapportValueText = modelOneData.getTotalRapportValueText();
                    // read model.oneData.nickname
                    modelOneDataNickname = modelOneData.getNickname();
                    // read model.oneData.avatar
                    modelOneDataAvatar = modelOneData.getAvatar();
                }
        }
        // The view indexes fix the groups. Views 1 to 3 show twoData, 4 to 6 show oneData and 7 to
        // 9 show threeData, so oneData occupies the middle group of indexes.
        if ((dirtyFlags & 0x3L) != 0) {

            // Images go through ViewUtils.loadImage with a null third argument, and texts go
            // through the library's setText adapter. Both receive null whenever the entry or its
            // field is missing.
            com.lanvetor.live.app.utils.ViewUtils.loadImage(this.mboundView1, modelTwoDataAvatar, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelTwoDataNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelTwoDataTotalRapportValueText);
            com.lanvetor.live.app.utils.ViewUtils.loadImage(this.mboundView4, modelOneDataAvatar, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelOneDataNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelOneDataTotalRapportValueText);
            com.lanvetor.live.app.utils.ViewUtils.loadImage(this.mboundView7, modelThreeDataAvatar, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, modelThreeDataNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, modelThreeDataTotalRapportValueText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
