/*
 * Binds a prop pay option to a PropModel.PropsSecond. setPropInfo stores and observes the item,
 * and executeBindings sets the selection background color and writes the time text and the price.
 * Because the item is registered as local field 0, a whole-object change notification from it
 * marks the binding dirty and schedules a rebind without another call to setPropInfo. Dirty bits
 * in mDirtyFlags (0x1 for the item, 0x2 for a full refresh) are guarded by synchronized(this).
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.R;
import com.lanvetor.live.models.PropModel;

public class ItemPropPayBindingImpl extends ItemPropPayBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // tv_money has an id but no bound value, so it is mapped to slot 4 here and becomes
        // priceLayout.
        sViewsWithIds.put(R.id.tv_money, 4);
    }
    // views
    @NonNull
    public final me.ktx.helper.widget.alpha.UIImageView mboundView1;

    public ItemPropPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root frame at 0, image at 1, time at 2, price at 3 and the id-only view at
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemPropPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor, which takes priceLayout from slot 4
        // before the time and price views.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootFrame.setTag(null);
        // The image view at slot 1 is held only in this class, since it receives nothing but a
        // background color.
        this.mboundView1 = (me.ktx.helper.widget.alpha.UIImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.timeView.setTag(null);
        this.priceView.setTag(null);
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
        if (1 == variableId) {
            setPropInfo((PropModel.PropsSecond) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPropInfo(@Nullable PropModel.PropsSecond PropInfo) {
        // Registering under slot 0 links the item's notifications to onFieldChange and replaces
        // any item registered before.
        updateRegistration(0, PropInfo);
        this.mPropInfo = PropInfo;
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
                return onPropsChanged((PropModel.PropsSecond) object, fieldId);
        }
        return false;
    }
    public final boolean onPropsChanged(PropModel.PropsSecond Props, int fieldId) {
        // Only field id 0, a whole-object change, marks the item dirty; other property ids return
        // false and cause no rebind.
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
            mDirtyFlags = 0;
        }
        com.lanvetor.live.models.PropModel.PropsSecond propInfo = mPropInfo;
        java.lang.String stringValueOfPropInfoPrice = null;
        java.lang.String propInfoTextPropsTime = null;
        int propInfoSelectBgJavaLangObject = 0;
        int propInfoPrice = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // getSelectBg needs a Context, which is taken from the root view. With a null item
                // the color and price both stay 0, so the price view shows "0".
                if (propInfo != null) {
                    // read propInfo.textPropsTime
                    propInfoTextPropsTime = propInfo.getTextPropsTime();
                    // read propInfo.getSelectBg(context)
                    propInfoSelectBgJavaLangObject = propInfo.getSelectBg(getRoot().getContext());
                    // read propInfo.price
                    propInfoPrice = propInfo.getPrice();
                }

                // read String.valueOf(propInfo.price)
                stringValueOfPropInfoPrice = String.valueOf(propInfoPrice);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The int from getSelectBg is used as a color and wrapped in a ColorDrawable, so 0
            // gives a transparent background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(propInfoSelectBgJavaLangObject));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, propInfoTextPropsTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, stringValueOfPropInfoPrice);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): propInfo
    flag mapping end*/
}
