/*
 * Binds one game entry in a list item: a RoomModeGamesModel supplies a name for a marquee text
 * view and image data for an icon. Calling setModel or setVariable stores the model, sets a dirty
 * bit and requests a rebind. executeBindings later reads the bits under the object lock, clears
 * them, reads the model and writes the values into the views. The constructor maps the three bound
 * views out of the root and calls invalidateAll, so the first pass writes every view.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSelectGameBindingImpl extends ItemSelectGameBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final me.ktx.helper.widget.MarqueeTextView nameText;

    /**
     * mapBindings fills a three-slot array from the root: slot 0 is the root layout, slot 1 the
     * icon and slot 2 the name text. The second constructor casts each slot to its view type.
     */
    public ItemSelectGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemSelectGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.iconImage.setTag(null);
        this.rootLayout.setTag(null);
        this.nameText = (me.ktx.helper.widget.MarqueeTextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh. Assigning it replaces the all-ones start
                // value from the field initializer, which has already run by this point in the
                // constructor.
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
        // Id 1 is the only variable this layout accepts, and any other id returns false. A
        // non-null value of the wrong type throws ClassCastException at the cast.
        if (1 == variableId) {
            setModel((com.lanvetor.live.models.RoomModeGamesModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.lanvetor.live.models.RoomModeGamesModel Model) {
        this.mGame = Model;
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
            dirtyFlags = mDirtyFlags;
            // The bits are read and cleared under the same lock the setters use. A change made
            // during this pass therefore sets fresh bits and is bound on the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String androidStringNameNameName = null;
        com.lanvetor.live.models.RoomModeGamesModel model = mGame;
        java.lang.Object androidStringImgDatanullModelImgDataContextGetContext = null;

        // Mask 0x3 covers both the model bit and the refresh bit, so either one causes a full
        // read. With a null model, the name and the image data stay null and are passed to the
        // views as null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.name
                    androidStringNameNameName = model.getName();


                    // read model.imgData(context)
                    androidStringImgDatanullModelImgDataContextGetContext = model.getImgData(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.lanvetor.live.app.utils.ViewUtils.loadImage(this.iconImage, androidStringImgDatanullModelImgDataContextGetContext, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, androidStringNameNameName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
