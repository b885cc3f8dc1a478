/*
 * Renders a GiftNumberModel into two text views on a coloured background. setModel registers the
 * model as observable slot 0, sets dirty bit 0x1 and requests a rebind; change events from the
 * model set the same bit through onFieldChange, and invalidateAll sets bit 0x2. executeBindings
 * snapshots and clears those bits under the lock. It then reads the model's value, text, text
 * colour and background colour and writes them all to the views in one pass.
 */
package com.lanvetor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lanvetor.live.ui.room.dialog.room.GiftNumberModel;

import me.ktx.helper.widget.alpha.UILinearLayout;

public class ItemRoomSelelctNumBindingImpl extends ItemRoomSelelctNumBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final TextView mboundView1;
    public final TextView mboundView2;

    public ItemRoomSelelctNumBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three tracked views: slot 0 is the root UILinearLayout, and slots 1 and 2 are the two
        // text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemRoomSelelctNumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (UILinearLayout) bindings[0]
            );
        this.layout.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setModel((GiftNumberModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(GiftNumberModel Model) {
        // Replaces any earlier registration in slot 0, so field changes of a previously bound
        // model no longer trigger a rebind here.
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
                return onChangeModel((GiftNumberModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(GiftNumberModel Model, int fieldId) {
        // Field id 0 is the only one acted on; any other field id returns false without marking
        // anything dirty.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelValue = null;
        int modelValueInt0 = 0;
        int modelTextColorCheck = 0;
        int modelBGCheck = 0;
        String modelTextString = null;
        GiftNumberModel model = mModel;

        // Either bit 0x1 (model) or bit 0x2 (all) triggers the same full read and write, so no
        // view is ever updated on its own.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every value keeps its default: value 0, text null, and both
                // colours 0.
                if (model != null) {
                    // read model.textColorCheck
                    modelTextColorCheck = model.getTextColorCheck();
                    // read model.value
                    modelValueInt0 = model.getValue();
                    // read model.text
                    modelTextString = model.getText();
                    // read model.BGCheck
                    modelBGCheck = model.getBGCheck();
                }


                // read String.valueOf(model.value)
                modelValue = String.valueOf(modelValueInt0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Converters.convertColorToDrawable wraps the background colour int in a drawable; a
            // colour of 0, as with a null model, gives a fully transparent background.
            ViewBindingAdapter.setBackground(this.layout, Converters.convertColorToDrawable(modelBGCheck));
            TextViewBindingAdapter.setText(this.mboundView1, modelValue);
            // Both text views take the same textColorCheck colour, so one model value styles both
            // texts together.
            this.mboundView1.setTextColor(modelTextColorCheck);
            TextViewBindingAdapter.setText(this.mboundView2, modelTextString);
            this.mboundView2.setTextColor(modelTextColorCheck);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): all
    flag mapping end*/
}
