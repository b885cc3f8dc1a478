/*
 * Concrete binding for the announcement dialog. mapBindings places the root and the four
 * id-bearing views into a five-slot array, and the constructor hands the children to the base
 * class and keeps the root. One dirty flag under the instance lock records a pending rebind. It is
 * set at construction and cleared by executeBindings.
 */
package com.lanvetor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.R;

public class DialogBoxAnnouncedBindingImpl extends DialogBoxAnnouncedBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Null since the layout includes no other layouts.
        sIncludes = null;
        // Slot 0 is the root; the views with ids take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_box_announcement, 1);
        sViewsWithIds.put(R.id.iv_box_announcement, 2);
        sViewsWithIds.put(R.id.ll_box_check, 3);
        sViewsWithIds.put(R.id.v_check, 4);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public DialogBoxAnnouncedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DialogBoxAnnouncedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the base constructor: bindings[2] is the image, [3]
        // the check row, [1] the text and [4] the box. Swapping two of them would fail a cast or
        // mix up fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.CheckBox) bindings[4]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on the root after its tag was cleared above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. The field starts all ones and the constructor's
            // invalidateAll narrows it to 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The layout has no expressions, so this only clears the flags.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
