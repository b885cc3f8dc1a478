/*
 * Binds an observable RoomPkTimeModel to a time-choice item, whose text view takes the model's
 * text, text colour and background value. setModel also registers the model at local field 0. When
 * the model reports a whole-object change, the call goes through onFieldChange to onModelChanged,
 * which marks the model bit dirty and leads to a rebind. executeBindings takes and clears the bits
 * under the lock, reads the three values and writes them to the text view.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSelectPkTimeBindingImpl extends ItemSelectPkTimeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public ItemSelectPkTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots: 0 is the root frame and 1 is the time text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemSelectPkTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the one observed slot that setModel fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (me.ktx.helper.widget.alpha.UITextView) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh and replaces the all-ones start value from the field
                // initializer.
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
            setModel((com.lanvetor.live.models.RoomPkTimeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.lanvetor.live.models.RoomPkTimeModel Model) {
        // Registering at slot 0 replaces whatever model that slot observed before. Only the
        // current model's notifications then reach onFieldChange.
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
        // Slot 0 is the only registered slot, so any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onModelChanged((com.lanvetor.live.models.RoomPkTimeModel) object, fieldId);
        }
        return false;
    }
    public final boolean onModelChanged(com.lanvetor.live.models.RoomPkTimeModel Model, int fieldId) {
        // field id 0 stands for a change of the whole observable
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        // A change reported for a single property id returns false here, so it neither marks the
        // flags dirty nor refreshes the view.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanvetor.live.models.RoomPkTimeModel model = mModel;
        java.lang.String modelText = null;
        java.lang.Object modelBgColorContextGetContext = null;
        int modelTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the colour stays 0, which is a fully transparent colour int,
                // and the text and background are null.
                if (model != null) {
                    // read model.textColor
                    modelTextColor = model.getTextColor();
                    // read model.text
                    modelText = model.getText();
                    // read model.bgColor(context)
                    modelBgColorContextGetContext = model.getBgColor(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.lanvetor.live.app.utils.ViewUtils.setBackgroundAny(this.timeText, modelBgColorContextGetContext);
            this.timeText.setTextColor(modelTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, modelText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
