/*
 * Concrete binding for pop_sing_price_info that maps the root LinearLayout and the layout's ten
 * id'd child views into an 11-slot array, then passes them to the abstract parent in its
 * constructor order. The layout declares no variables or observed fields, so the binding cycle
 * reduces to dirty-flag bookkeeping. Construction marks everything dirty and requests a rebind,
 * and executeBindings simply clears the flag. Every read and write of mDirtyFlags shown here is
 * done under the instance lock.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.R;

public class PopSingPriceInfoBindingImpl extends PopSingPriceInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array, and the constructor reads the same
        // indices; for example, tv_balance at 5 becomes tvBalance. Slot 0 holds the root, so ids
        // start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_gift_info, 1);
        sViewsWithIds.put(R.id.iv_gift_icon, 2);
        sViewsWithIds.put(R.id.tv_gift_name, 3);
        sViewsWithIds.put(R.id.tv_gift_num, 4);
        sViewsWithIds.put(R.id.tv_balance, 5);
        sViewsWithIds.put(R.id.ll_gift_info2, 6);
        sViewsWithIds.put(R.id.iv_gift_icon2, 7);
        sViewsWithIds.put(R.id.tv_gift_name2, 8);
        sViewsWithIds.put(R.id.tv_gift_num2, 9);
        sViewsWithIds.put(R.id.tv_balance2, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public PopSingPriceInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the root plus the ten ids registered above. No included layouts
        // are mapped, since sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public PopSingPriceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields. Arguments follow the parent constructor's order, not the
        // slot numbers, so giftIcon comes from slot 2 while llGiftInfo comes from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding as pending, and 0x1L is the only flag this
                // layout uses.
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
        boolean variableSet = true;
            // Returns true for any variableId without storing the value.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Binds nothing to the views; clearing the flags is what makes hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
