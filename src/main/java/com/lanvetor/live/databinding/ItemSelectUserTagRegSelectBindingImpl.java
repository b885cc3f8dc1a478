/*
 * Writes a SelectTagModel's text name into a selected tag item's text view, with the model
 * observed through slot 0. setModel and changes reported on the model both raise dirty bit 0x1 and
 * schedule a rebind. executeBindings takes and clears the bits under the lock and then sets the
 * text. If there is no model, the text is set to null.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSelectUserTagRegSelectBindingImpl extends ItemSelectUserTagRegSelectBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both views are located by binding tags, so there is no id table and the view array has
        // two slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.FrameLayout frameLayout;

    public ItemSelectUserTagRegSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemSelectUserTagRegSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (me.ktx.helper.widget.alpha.UITextView) bindings[1]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        // The superclass constructor already took textView from slot 1, so this line only clears
        // its tag.
        this.textView.setTag(null);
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 maps to setModel; any other id returns false and changes nothing.
        if (1 == variableId) {
            setModel((com.lanvetor.live.models.SelectTagModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.lanvetor.live.models.SelectTagModel Model) {
        // The slot 0 registration redirects observation to the new model, whose later changes
        // reach onFieldChange with localFieldId 0.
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
                return onChangeModel((com.lanvetor.live.models.SelectTagModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.lanvetor.live.models.SelectTagModel Model, int fieldId) {
        // Changes with fieldId 0 set the dirty bit; any other fieldId returns false.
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
            // Snapshot and clear happen together under the lock, so a change made while binding is
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String modelTextName = null;
        com.lanvetor.live.models.SelectTagModel model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.textName
                    modelTextName = model.getTextName();
                }
        }
        // Any bit in 0x3 reaches this write, for example 0x2 after invalidateAll or 0x1 after a
        // model change.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, modelTextName);
        }
    }
    // dirty flags: 0x1L model changed, 0x2L rebind everything
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
