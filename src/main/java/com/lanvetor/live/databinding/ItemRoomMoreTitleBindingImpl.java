/*
 * Binds a RoomTitleModel variable to a layout whose only tracked view is a LinearLayout root, but
 * executeBindings writes nothing to any view and only clears the dirty flags. The constructor
 * finds the root through mapBindings, clears its tag and calls invalidateAll, which sets bit 0x2
 * and queues a rebind. setVariable with id 1 hands the model to setModel, which stores it in
 * roomTitle without setting a dirty bit or requesting a rebind.
 */
package com.lanvetor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.event.RoomTitleModel;

public class ItemRoomMoreTitleBindingImpl extends ItemRoomMoreTitleBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = null;
    // views
    public final LinearLayout rootLayout;

    public ItemRoomMoreTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for an array of one tracked view, where slot 0 is the root layout cast
        // in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    public ItemRoomMoreTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable object is ever registered, so no change
        // events reach onFieldChange.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            setModel((RoomTitleModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(RoomTitleModel Model) {
        this.roomTitle = Model;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
