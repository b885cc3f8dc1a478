/*
 * Binds one gift send/receive list row to a GiftSendAndGetListModel. The constructor collects the
 * mapped views, marks everything dirty and requests a rebind, and setModel stores a new model,
 * sets its dirty bit and requests another rebind. executeBindings later takes and clears the dirty
 * bits under the object's lock. It then reads avatar, nickname, hint text, creation time and dot
 * text from the model and pushes them into one image view and four text views, with mDirtyFlags as
 * the only state the setters and the binding pass share.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemWalletGiftUseInfoBindingImpl extends ItemWalletGiftUseInfoBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final me.ktx.helper.widget.alpha.UIImageView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;

    public ItemWalletGiftUseInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array, slot 0 for the root layout and slots 1 to 5 for the
        // bound child views; no included layouts or id-only views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemWalletGiftUseInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked (local field count 0), which is why onFieldChange below
        // simply returns false.
        super(bindingComponent, root, 0
            , (me.ktx.helper.widget.alpha.UILinearLayout) bindings[0]
            );
        // Clearing each tag removes the marker data binding used to locate the view during
        // mapBindings.
        this.rootLayout.setTag(null);
        this.mboundView1 = (me.ktx.helper.widget.alpha.UIImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings fills every view even before a model is set;
        // this replaces the all-ones initial value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending model bit; 0x2 alone already
                // passes the 0x3 mask in executeBindings, so the model is still read.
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
        // 1 is the binding variable id of model
        if (1 == variableId) {
            setModel((com.lanvetor.live.models.GiftSendAndGetListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.lanvetor.live.models.GiftSendAndGetListModel Model) {
        this.model = Model;
        synchronized(this) {
            // Bit 0x1 marks the model as changed; executeBindings tests it together with the
            // invalidate bit through the mask 0x3.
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
        // Copying and clearing the flags in one locked step means a change made while the views
        // are being updated leaves a new bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDotText = null;
        java.lang.String modelGiftAvatar = null;
        com.lanvetor.live.models.GiftSendAndGetListModel model = this.model;
        java.lang.String modelGiftNickName = null;
        android.text.SpannableStringBuilder modelTextHit = null;
        java.lang.String modelCreateTime = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every value stays null, so each text view is set to null and
                // loadImage receives a null source.
                if (model != null) {
                    // read model.dotText
                    modelDotText = model.getDotText();
                    // read model.giftAvatar
                    modelGiftAvatar = model.getGiftAvatar();
                    // read model.giftNickName
                    modelGiftNickName = model.getGiftNickName();
                    // read model.getTextHit(getRoot().getContext())
                    modelTextHit = model.getTextHit(getRoot().getContext());
                    // read model.createTime
                    modelCreateTime = model.getCreateTime();
                }
        }
        // Example: after setModel the flags are 0x1, and 0x1 & 0x3 = 1, so all five views are
        // refreshed together; a result of 0 leaves the views as they are.
        if ((dirtyFlags & 0x3L) != 0) {

            com.lanvetor.live.app.utils.ViewUtils.loadImage(this.mboundView1, modelGiftAvatar, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelGiftNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelTextHit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelDotText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
