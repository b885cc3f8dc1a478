/*
 * Binds a SelectTagModel to a list item whose only data-driven content is a logo image loaded from
 * the model's logo string. The layout is scanned once into a three-slot view array, and the model
 * is observed through slot 0. Each setter call or reported change raises a bit in mDirtyFlags and
 * schedules a rebind. executeBindings then clears the bits and reloads the image.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvetor.live.R;

public class ItemSelectUserGameRegBindingImpl extends ItemSelectUserGameRegBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // itemRoot is found by its id rather than a binding tag, so this table puts it in slot 2,
        // after the root at 0 and logoView at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemRoot, 2);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout container2;
    @NonNull
    public final me.ktx.helper.widget.alpha.UIImageView logoView;

    public ItemSelectUserGameRegBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemSelectUserGameRegBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single registration slot 0
        // that setModel uses.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            );
        this.container2 = (android.widget.FrameLayout) bindings[0];
        this.container2.setTag(null);
        this.logoView = (me.ktx.helper.widget.alpha.UIImageView) bindings[1];
        this.logoView.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first pass fill the views even before any model is set.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setModel((com.lanvetor.live.models.SelectTagModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.lanvetor.live.models.SelectTagModel Model) {
        // Registering on slot 0 moves the listener to the new model, so its later changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mTagModel = Model;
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
                return onChangeModel((com.lanvetor.live.models.SelectTagModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.lanvetor.live.models.SelectTagModel Model, int fieldId) {
        // Only fieldId 0 marks the item dirty; any other property id returns false and causes no
        // rebind.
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
            // The flags are copied and zeroed under the lock before the model is read, so a change
            // arriving mid-pass sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelLogo = null;
        com.lanvetor.live.models.SelectTagModel model = mTagModel;

        // The 0x3 mask accepts either bit: 0x2 after invalidateAll and 0x1 after setModel both
        // pass. A null model leaves modelLogo null for loadImage.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.logo
                    modelLogo = model.getLogo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.lanvetor.live.app.utils.ViewUtils.loadImage(this.logoView, modelLogo, null);
        }
    }
    // dirty flags: 0x1L model changed, 0x2L rebind everything
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
