/*
 * Concrete binding for the pop_box_open_rule layout, which declares no variables, so a binding
 * pass does nothing but clear the dirty flag. The static sViewsWithIds table gives each child that
 * has an ID a slot in the array that mapBindings fills. The second constructor casts those slots
 * into the parent's fields, keeps slot 0 as the root FrameLayout, and calls invalidateAll so that
 * one rebind is scheduled.
 */
package com.lanvetor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.R;

public class PopBoxOpenRuleBindingImpl extends PopBoxOpenRuleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers here must match the indexes the constructor reads. Slot 3 is the web
        // view and slot 4 the progress bar, and the constructor passes them in the opposite order
        // to fit the parent's parameter list.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.box_close, 1);
        sViewsWithIds.put(R.id.ll_box_announcement, 2);
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public PopBoxOpenRuleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 covers the root at slot 0 plus the four views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PopBoxOpenRuleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            , (com.lanvetor.live.app.widget.MyWebView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting a single bit marks the binding dirty, so hasPendingBindings reports true
                // until executeBindings resets it to zero.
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
          // Returns true for every id without storing the value.
          return true;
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
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
