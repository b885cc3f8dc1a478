/*
 * Binds a BoxProp to a row that shows its logo image and name. The constructor maps three views
 * (root, logo, name) into an array, stores them and calls invalidateAll. setProp stores the prop,
 * sets bit 0x1 and requests a rebind. executeBindings then reads the name and logo when bit 0x1 or
 * 0x2 is set and pushes them into the views.
 */
package com.lanvetor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemBoxOpenBindingImpl extends ItemBoxOpenBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.ImageView logoView;
    @NonNull
    public final android.widget.TextView nameView;

    public ItemBoxOpenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is supplied, so the three slots are filled from the layout's tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemBoxOpenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (me.ktx.helper.widget.alpha.UILinearLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        this.logoView = (android.widget.ImageView) bindings[1];
        this.logoView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which the 0x3 mask treats as a full refresh.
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
        // Id 1 is the only accepted variable; any other id makes setVariable return false.
        if (1 == variableId) {
            setProp((com.lanvetor.live.models.BlindBoxOpenModel.BoxProp) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProp(@Nullable com.lanvetor.live.models.BlindBoxOpenModel.BoxProp Prop) {
        this.prop = Prop;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is nothing to
        // react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the flags inside the lock lets a setProp that arrives mid-bind mark a fresh
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanvetor.live.models.BlindBoxOpenModel.BoxProp prop = this.prop;
        java.lang.String propName = null;
        java.lang.String propLogo = null;

        // After setProp alone the snapshot is 0x1, and 0x1 & 0x3 = 0x1 is nonzero, so the views
        // refresh; a snapshot of 0 skips both blocks.
        if ((dirtyFlags & 0x3L) != 0) {



                // For a null prop both name and logo stay null, so the name text is cleared and
                // loadImage receives null.
                if (prop != null) {
                    // read prop.name
                    propName = prop.getName();
                    // read prop.logo
                    propLogo = prop.getLogo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.lanvetor.live.app.utils.ViewUtils.loadImage(this.logoView, propLogo, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, propName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): prop
        flag 1 (0x2L): null
    flag mapping end*/
}
