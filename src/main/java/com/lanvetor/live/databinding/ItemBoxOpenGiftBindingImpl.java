/*
 * Shows one gift in a two-view layout: the gift's image URL is loaded into an ImageView and its
 * name text is set on a TextView. setGift and setVariable store the gift, set a dirty bit and
 * request a rebind. executeBindings later takes and clears the bits under the object lock and
 * writes both views. The dirty-flag word is the state that the setters, invalidateAll,
 * hasPendingBindings and executeBindings share.
 */
package com.lanvetor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemBoxOpenGiftBindingImpl extends ItemBoxOpenGiftBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;

    public ItemBoxOpenGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the inflated tree: slot 0 holds the root
        // layout, and slots 1 and 2 hold the image and text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemBoxOpenGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (me.ktx.helper.widget.alpha.UILinearLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with the invalidate bit, so the first pass fills
        // both views even before a gift is set.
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
        // Only variable id 1 is accepted; any other id changes nothing and returns false.
        if (1 == variableId) {
            setGift((com.lanvetor.live.models.BlindBoxOpenModel.UserGift.Gift) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGift(@Nullable com.lanvetor.live.models.BlindBoxOpenModel.UserGift.Gift Gift) {
        this.gift = Gift;
        synchronized(this) {
            // Example: flags at 0 after a pass become 0x1, and 0x1 & 0x3 is nonzero, so the next
            // executeBindings rewrites both views.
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
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setter that runs during the view
            // writes sets a fresh bit, which earns its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanvetor.live.models.BlindBoxOpenModel.UserGift.Gift gift = this.gift;
        java.lang.String giftImgUrlGiftGiftImgUrl = null;
        java.lang.String giftNameTextGiftGiftNameText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null gift leaves both values null, so the image gets a null URL and the text
                // view gets null text.
                if (gift != null) {
                    // read gift.giftImgUrl
                    giftImgUrlGiftGiftImgUrl = gift.getGiftImgUrl();
                    // read gift.giftNameText
                    giftNameTextGiftGiftNameText = gift.getGiftNameText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.lanvetor.live.app.utils.ViewUtils.loadImage(this.mboundView1, giftImgUrlGiftGiftImgUrl, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, giftNameTextGiftGiftNameText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gift
        flag 1 (0x2L): null
    flag mapping end*/
}
