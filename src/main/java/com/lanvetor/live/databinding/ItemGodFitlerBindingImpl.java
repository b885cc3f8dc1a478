/*
 * Binds a SelectTagModel to a single TextView that is also the root, setting its text, text color
 * and background color. setModel registers the model in observer slot 0, stores it and sets bit
 * 0x1. A whole-object change reported through onFieldChange sets the same bit, and invalidateAll
 * sets 0x2. executeBindings snapshots and clears the flags under the lock, then reads all three
 * values and applies them together.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvetor.live.models.SelectTagModel;

public class ItemGodFitlerBindingImpl extends ItemGodFitlerBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;

    public ItemGodFitlerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one bound view, the TextView at index 0, which is the root itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemGodFitlerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[0]
            );
        this.filterText.setTag(null);
        setRootTag(root);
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
        // 1 is the id of the model variable
        if (1 == variableId) {
            setModel((SelectTagModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable SelectTagModel Model) {
        // Moves observer slot 0 to the new model, so its change notices arrive at onFieldChange
        // with local id 0.
        updateRegistration(0, Model);
        this.mModel = Model;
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
                return onModelChanged((SelectTagModel) object, fieldId);
        }
        return false;
    }
    public final boolean onModelChanged(SelectTagModel object, int fieldId) {
        switch (fieldId) {
            // field id 0: the whole object changed
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        // Other field ids return false and set no bit, so only an all-fields notice causes a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the lock means a bit set by a concurrent setter survives for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelTextBgColorInt = 0;
        java.lang.String modelText = null;
        int modelTextColorInt = 0;
        com.lanvetor.live.models.SelectTagModel model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model the text stays null and both colors stay 0, which as a color
                // int is fully transparent.
                if (model != null) {
                    // read model.filterTextColorBg
                    modelTextBgColorInt = model.getFilterTextColorBg();
                    // read model.text
                    modelText = model.getText();
                    // read model.filterTextColor
                    modelTextColorInt = model.getFilterTextColor();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Text color, background and text are always applied together whenever bit 0x1 or 0x2
            // was set.
            this.filterText.setTextColor(modelTextColorInt);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.filterText, androidx.databinding.adapters.Converters.convertColorToDrawable(modelTextBgColorInt));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterText, modelText);
        }
    }
}
