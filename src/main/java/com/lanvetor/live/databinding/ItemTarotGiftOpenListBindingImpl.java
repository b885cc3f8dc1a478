/*
 * Binds a FunGameTarotOpenModel.TarotGiftInfo to an opened gift row. setInfo stores the value and
 * sets dirty bit 0x1, invalidateAll sets 0x2, and either one schedules a rebind. executeBindings
 * then passes the image url to ViewUtils.loadImage, passes rareBool to the rare image and shows
 * the count as text. The info object is not observed, so a row refreshes only when setInfo or
 * invalidateAll is called again.
 */
package com.lanvetor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.FunGameTarotOpenModel;

public class ItemTarotGiftOpenListBindingImpl extends ItemTarotGiftOpenListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ItemTarotGiftOpenListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots: the FrameLayout at 0 and the image, rare image and count
        // views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemTarotGiftOpenListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches setInfo skipping updateRegistration and onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.image.setTag(null);
        this.rareImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.numText.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 so a first bind runs even before any info arrives.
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
            setInfo((FunGameTarotOpenModel.TarotGiftInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Changing fields inside the same info object later does not rebind; setInfo must be called
     * again.
     */
    public void setInfo(@Nullable FunGameTarotOpenModel.TarotGiftInfo Info) {
        this.mInfo = Info;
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
        synchronized(this) {
            // The snapshot and the reset happen together under the lock, so bits set during
            // binding survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int infoGetNum = 0;
        java.lang.String infoGetNumConvertJavaLangStringValueOf = null;
        com.lanvetor.live.models.FunGameTarotOpenModel.TarotGiftInfo info = mInfo;
        boolean infoGetRareBool = false;
        java.lang.String infoGetImgUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (info != null) {
                    // read info.rareBool
                    infoGetRareBool = info.getRareBool();
                    // read info.imgUrl
                    infoGetImgUrl = info.getImgUrl();
                    // read info.num
                    infoGetNum = info.getNum();
                }


                // read String.valueOf(info.num)
                infoGetNumConvertJavaLangStringValueOf = java.lang.String.valueOf(infoGetNum);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.lanvetor.live.app.utils.ViewUtils.loadImage(this.image, infoGetImgUrl, null);
            com.lanvetor.live.app.utils.ViewUtils.setVisible(this.rareImage, infoGetRareBool);
            // numText always receives a decimal string, never null, unlike the image url.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numText, infoGetNumConvertJavaLangStringValueOf);
        }
    }
}
