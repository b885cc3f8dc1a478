/*
 * Binds a SelectTagModel to a tag item, driving the text view's background, text color and text.
 * Setting the model, or a change reported on it through observed slot 0, raises a dirty bit and
 * schedules a rebind. executeBindings takes the bits under the lock and writes all three values in
 * one pass. With no model the text becomes null, the color 0 and the background null.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSelectUserTagBindingImpl extends ItemSelectUserTagBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view needs an id lookup, because the root and the text view are both found by binding
        // tags, giving a two-slot array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.FrameLayout frameLayout;

    public ItemSelectUserTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemSelectUserTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (me.ktx.helper.widget.alpha.UITextView) bindings[1]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        // The superclass constructor already cast and stored textView from slot 1, so only its tag
        // is cleared here.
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
        // Only variable id 1 is accepted; any other id returns false, so the caller can tell the
        // variable is not part of this layout.
        if (1 == variableId) {
            setModel((com.lanvetor.live.models.SelectTagModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.lanvetor.live.models.SelectTagModel Model) {
        // The slot 0 registration makes changes on this model come back through onFieldChange with
        // localFieldId 0.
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
        // Only fieldId 0 raises the dirty bit; other ids return false and leave the views as they
        // are.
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
            // Zeroing under the lock before the model is read means a change during this pass sets
            // a new bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        int modelTextColor = 0;
        java.lang.String modelTextName = null;
        com.lanvetor.live.models.SelectTagModel model = mModel;
        java.lang.Object modelBgColor = null;

        // Either bit 0x1 or 0x2 passes the 0x3 mask, so a model change and a full invalidate both
        // rebind all three values.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.textColor
                    modelTextColor = model.getTextColor();
                    // read model.getBgColor with the root view's context
                    modelBgColor = model.getBgColor(getRoot().getContext());
                    // read model.textName
                    modelTextName = model.getTextName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setBackgroundAny takes the background as a plain Object, which is null when there is
            // no model.
            com.lanvetor.live.app.utils.ViewUtils.setBackgroundAny(this.textView, modelBgColor);
            // With a null model modelTextColor stays 0, so the text color becomes the fully
            // transparent color int.
            this.textView.setTextColor(modelTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, modelTextName);
        }
    }
    // dirty flags: 0x1L model changed, 0x2L rebind everything
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
