/*
 * Binds a RechargerModel to the editable recharge item in both directions. From model to view,
 * executeBindings writes editMoney into the edit field and shows a selection overlay, coloured by
 * selectBg, according to the model's checked state. From view to model, a listener on the edit
 * field copies each text change back through setEditMoney. setModel and whole-object change
 * notices set dirty bit 0x1. invalidateAll sets 0x2, the only bit that attaches the text listener.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.R;

public class ItemDiamondRechargeEditBindingImpl extends ItemDiamondRechargeEditBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_money, 3);
        // tv_money lands in bindings[3] and tv_price in bindings[4], passed up as the inner layout
        // and the price text.
        sViewsWithIds.put(R.id.tv_price, 4);
    }
    // views
    @NonNull
    public final me.ktx.helper.widget.alpha.UIFrameLayout frameLayout2;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener editTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.editMoney
            //         is model.setEditMoney((java.lang.String) textString)
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            com.lanvetor.live.models.RechargerModel model = ItemDiamondRechargeEditBindingImpl.this.model;
            if (model != null) {
                model.setEditMoney(((java.lang.String) (textString)));
            }
        }
    };

    public ItemDiamondRechargeEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots, indices 0 to 4, which the next constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemDiamondRechargeEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.editText.setTag(null);
        this.frameLayout.setTag(null);
        // The overlay frame in bindings[2] is kept here because the base type has no field for it.
        this.frameLayout2 = (me.ktx.helper.widget.alpha.UIFrameLayout) bindings[2];
        this.frameLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 both refreshes every value under mask 0x3 and reattaches the text
                // listener under mask 0x2.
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
        // 1 is the id of this layout's binding variable
        if (1 == variableId) {
            setModel((com.lanvetor.live.models.RechargerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.lanvetor.live.models.RechargerModel Model) {
        // Registers the model as local field 0 so onFieldChange hears its change notices.
        updateRegistration(0, Model);
        this.model = Model;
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
                return onModelChanged((com.lanvetor.live.models.RechargerModel) object, fieldId);
        }
        return false;
    }
    private boolean onModelChanged(com.lanvetor.live.models.RechargerModel Model, int fieldId) {
        // 0 means all properties of the model changed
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
            // Flags are taken and cleared together under the lock, so a change during this pass is
            // kept for the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelEditMoney = null;
        int modelSelectBg = 0;
        com.lanvetor.live.models.RechargerModel model = this.model;
        boolean modelChecked = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // With no model the field receives null text, colour 0 and an unchecked state.
                if (model != null) {
                    // read model.editMoney
                    modelEditMoney = model.getEditMoney();
                    // read model.selectBg
                    modelSelectBg = model.getSelectBg(getRoot().getContext());
                    // read model.checked
                    modelChecked = model.getChecked();
                }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, modelEditMoney);
            com.lanvetor.live.app.utils.ViewUtils.setVisible(this.frameLayout2, modelChecked);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.frameLayout2, androidx.databinding.adapters.Converters.convertColorToDrawable(modelSelectBg));
        }
        // setModel and onModelChanged set only 0x1, so a new model gives 0x1 & 0x2 = 0 and the
        // listener is not attached again; only invalidateAll, including the constructor's call,
        // attaches it.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, editTextandroidTextAttrChanged);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
