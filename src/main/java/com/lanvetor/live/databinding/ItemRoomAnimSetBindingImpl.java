/*
 * Concrete shield-item binding that shows a name, passes a check flag to an image's visibility
 * helper, and applies a selection background and text color taken from ShieldItemModel. The model
 * is registered as observable field 0, so a change the model reports sets the dirty bit and queues
 * a rebind by itself. executeBindings takes and clears the bits under the lock, then rereads all
 * four values and writes them when either bit is set.
 */
package com.lanvetor.live.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanvetor.live.app.utils.ViewUtils;
import com.lanvetor.live.models.ShieldItemModel;

import me.ktx.helper.widget.alpha.UILinearLayout;

public class ItemRoomAnimSetBindingImpl extends ItemRoomAnimSetBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is reached by id; all three slots come from binding tags.
        sViewsWithIds = null;
    }
    // views
    public final TextView mboundView1;
    public final ImageView mboundView2;

    public ItemRoomAnimSetBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemRoomAnimSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, which updateRegistration uses for
        // the model; slot 0 is the root view, exposed as rootLayout.
        super(bindingComponent, root, 1
            , (UILinearLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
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
            setShieldItem((ShieldItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShieldItem(ShieldItemModel ShieldItem) {
        // Registration comes before the field is assigned. It drops the listener on any previous
        // model and listens to the new one, or to nothing when the new value is null.
        updateRegistration(0, ShieldItem);
        this.mShieldItem = ShieldItem;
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
                // Local field 0 is the only one registered, so any other id falls through and
                // returns false.
                return onChangeShieldItem((ShieldItemModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeShieldItem(ShieldItemModel ShieldItem, int fieldId) {
        // Only field id 0 marks the item dirty and returns true, which lets the base class
        // schedule a rebind; a change reported under any other id is ignored.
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
        int shieldItemSelectTextColor = 0;
        boolean shieldItemCheck = false;
        Drawable shieldItemSelectBg = null;
        String shieldItemName = null;
        ShieldItemModel shieldItem = mShieldItem;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item keeps the defaults: a null name, a false flag for
                // ViewUtils.setVisible, a text color of 0 and a null background.
                if (shieldItem != null) {
                    // read shieldItem.getSelectTextColor(getRoot().getContext())
                    shieldItemSelectTextColor = shieldItem.getSelectTextColor(getRoot().getContext());
                    // read shieldItem.check
                    shieldItemCheck = shieldItem.getCheck();
                    // read shieldItem.getSelectBg(getRoot().getContext())
                    shieldItemSelectBg = shieldItem.getSelectBg(getRoot().getContext());
                    // read shieldItem.name
                    shieldItemName = shieldItem.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // View.setBackground exists from API 16; on older builds the background is left
            // unchanged.
            if (getBuildSdkInt() >= 16) {
                this.rootLayout.setBackground(shieldItemSelectBg);
            }
            TextViewBindingAdapter.setText(this.mboundView1, shieldItemName);
            ViewUtils.setVisible(this.mboundView2, shieldItemCheck);
            this.mboundView1.setTextColor(shieldItemSelectTextColor);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shieldItem
        flag 1 (0x2L): null
    flag mapping end*/
}
