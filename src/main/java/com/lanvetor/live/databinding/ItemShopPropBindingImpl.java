/*
 * Fills a shop item's logo, name, type, badge and lock icon from a PropModel. Unlike the tag
 * items, the model is only stored and never observed: the local field count is 0 and onFieldChange
 * ignores every call. As a result, only setModel or invalidateAll schedules a rebind.
 * executeBindings reads all five values from the model and writes them in one pass.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemShopPropBindingImpl extends ItemShopPropBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.ImageView dressUpBadge;
    @NonNull
    public final android.widget.ImageView logoView;
    @NonNull
    public final android.widget.ImageView lockIcon;
    @NonNull
    public final me.ktx.helper.widget.MarqueeTextView nameView;
    @NonNull
    public final android.widget.TextView typeView;

    public ItemShopPropBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots hold container at 0 and the five content views at 1 to 5, all found by
        // binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemShopPropBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, because setModel never registers the PropModel for change
        // notifications.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        // container comes from slot 0 through the superclass constructor and is also the root
        // view.
        this.container.setTag(null);
        this.logoView = (android.widget.ImageView) bindings[1];
        this.logoView.setTag(null);
        this.dressUpBadge = (android.widget.ImageView) bindings[2];
        this.dressUpBadge.setTag(null);
        this.lockIcon = (android.widget.ImageView) bindings[3];
        this.lockIcon.setTag(null);
        this.nameView = (me.ktx.helper.widget.MarqueeTextView) bindings[4];
        this.nameView.setTag(null);
        this.typeView = (android.widget.TextView) bindings[5];
        this.typeView.setTag(null);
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
        // Variable id 1 is routed to setModel, which stores the value in mProp; other ids return
        // false.
        if (1 == variableId) {
            setModel((com.lanvetor.live.models.PropModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.lanvetor.live.models.PropModel Model) {
        // Changes made inside the PropModel after this call do not rebind the views; only a new
        // setModel call or invalidateAll does.
        this.mProp = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since there is no registered field that could report a change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock before reading mProp lets a setModel made during
            // the pass schedule another one.
            mDirtyFlags = 0;
        }
        java.lang.String modelTypeName = null;
        java.lang.String modelName = null;
        boolean propIsLock = false;
        java.lang.String modelLogo = null;
        boolean propIsDressUp1 = false;
        com.lanvetor.live.models.PropModel prop = mProp;
        int propisDressUp11 = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null prop, every local keeps its default: null strings, false for isLock
                // and 0 for isDressUp.
                if (prop != null) {
                    // read prop.typeName
                    modelTypeName = prop.getTypeName();
                    // read prop.name
                    modelName = prop.getName();
                    // read prop.isLock
                    propIsLock = prop.getIsLock();
                    // read prop.logo
                    modelLogo = prop.getLogo();
                    // read prop.isDressUp
                    propisDressUp11 = prop.isDressUp();
                }


                // read prop.isDressUp == 1
                propIsDressUp1 = (propisDressUp11) == (1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.lanvetor.live.app.utils.ViewUtils.loadImage(this.logoView, modelLogo, null);
            // The dressUpBadge and lockIcon take booleans through two different ViewUtils calls,
            // setVisible and setGone.
            com.lanvetor.live.app.utils.ViewUtils.setVisible(this.dressUpBadge, propIsDressUp1);
            com.lanvetor.live.app.utils.ViewUtils.setGone(this.lockIcon, propIsLock);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, modelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeView, modelTypeName);
        }
    }
    // dirty flags: 0x1L model changed, 0x2L rebind everything
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
