/*
 * Fills the coupon bottom dialog binding from an inflated view tree and tracks whether a rebind is
 * pending. The short constructor has mapBindings collect views into an eight-slot array, with
 * sViewsWithIds mapping each view id to a slot and slot 0 holding the root. The long constructor
 * then hands the slots to the superclass. State lives in one flag word: invalidateAll sets it and
 * asks for a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.lanvetor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.R;

public class DialogCouponBottomBindingImpl extends DialogCouponBottomBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 7 come from this table, so the array size 8 passed to mapBindings is one more
        // than its largest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llCheck, 1);
        sViewsWithIds.put(R.id.cbCheck, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.tv_tab_1, 5);
        sViewsWithIds.put(R.id.tv_tab_2, 6);
        sViewsWithIds.put(R.id.viewPager2, 7);
    }
    // views
    @NonNull
    public final me.ktx.helper.widget.alpha.UILinearLayout rootLayout;

    public DialogCouponBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DialogCouponBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in superclass field order, not slot order: the checkbox is slot 2, while
        // llCheck, declared after it, is slot 1.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.angcyo.tablayout.DslTabLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            );
        this.rootLayout = (me.ktx.helper.widget.alpha.UILinearLayout) bindings[0];
        // Clears the layout tag on the root view, then setRootTag links the root back to this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; this replaces the all-ones starting value
                // from the field initializer when the constructor calls invalidateAll.
                mDirtyFlags = 0x1L;
        }
        // requestRebind runs after the lock is released, so the lock covers only the flag write.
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

    /**
     * No variables are declared for this layout; the method stores nothing and returns true for
     * any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding step here, since the method applies nothing
            // else; hasPendingBindings returns false after this.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
