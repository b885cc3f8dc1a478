/*
 * Concrete binding for pop_start_pk_show that resolves sixteen views through a slot table: the
 * root FrameLayout plus fifteen id'd children, all fifteen of which go to the abstract parent.
 * Because the layout has no variables or observed fields, the rebind cycle only manages
 * mDirtyFlags. The constructor sets the flag via invalidateAll and requests a rebind,
 * hasPendingBindings reports whether it is nonzero, and executeBindings resets it without touching
 * any view. Each access to the flag happens inside synchronized(this), so checks and resets from
 * different threads see a consistent value.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.R;

public class PopStartPkShowBindingImpl extends PopStartPkShowBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 15 because slot 0 belongs to the root. The constructor reads views
        // by these numbers; for example, iv_pk_vs at 15 becomes ivPkVs, the first parent argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_pk_vs_left, 1);
        sViewsWithIds.put(R.id.rv_pk_vs_left, 2);
        sViewsWithIds.put(R.id.ll_pk_vs_left_bottom, 3);
        sViewsWithIds.put(R.id.iv_pk_vs_left_avatar, 4);
        sViewsWithIds.put(R.id.tv_pk_vs_left_name, 5);
        sViewsWithIds.put(R.id.tv_pk_vs_left_win, 6);
        sViewsWithIds.put(R.id.tv_pk_vs_left_win_rate, 7);
        sViewsWithIds.put(R.id.ll_pk_vs_right, 8);
        sViewsWithIds.put(R.id.rv_pk_vs_right, 9);
        sViewsWithIds.put(R.id.ll_pk_vs_right_bottom, 10);
        sViewsWithIds.put(R.id.iv_pk_vs_right_avatar, 11);
        sViewsWithIds.put(R.id.tv_pk_vs_right_name, 12);
        sViewsWithIds.put(R.id.tv_pk_vs_right_win, 13);
        sViewsWithIds.put(R.id.tv_pk_vs_right_win_rate, 14);
        sViewsWithIds.put(R.id.iv_pk_vs, 15);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public PopStartPkShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 covers indices 0 through 15, which is the root plus the fifteen registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public PopStartPkShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must agree with the view types in the layout, with the avatars cast to
        // UIImageView and the lists to RecyclerView. A mismatch fails with a ClassCastException
        // during construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (me.ktx.helper.widget.alpha.UIImageView) bindings[4]
            , (me.ktx.helper.widget.alpha.UIImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // Slot 0 holds the root view, a FrameLayout in this layout. Its tag is cleared before
        // setRootTag stores the binding on the root.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the rebind is requested only after every field has been assigned.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId, discards the value and returns true.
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
            // There are no expressions to evaluate, so the only work is resetting the flag so that
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
