/*
 * Supplies the concrete binding for the pop_room_pk_result layout. It maps the view tree into a
 * 19-slot array, passes the slots to the parent's view fields, and tracks pending work in a
 * dirty-flag word. Construction maps the views, tags the root and calls invalidateAll, which sets
 * the flag and requests a rebind. executeBindings later clears the flag without writing to any
 * view, and hasPendingBindings reports whether the flag is still nonzero. onFieldChange never
 * reports a change.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvetor.live.R;

public class PopRoomPkResultBindingImpl extends PopRoomPkResultBinding {

    /**
     * Left null, so mapBindings resolves no included layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // Maps each child view id to its slot in the bindings array.
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because mapBindings puts the root in slot 0, and the highest slot, 18,
        // is why the array is sized 19.
        sViewsWithIds.put(R.id.imgRoomPkResultWin, 1);
        sViewsWithIds.put(R.id.linearLayout, 2);
        sViewsWithIds.put(R.id.tvRoomPkResultTitle, 3);
        sViewsWithIds.put(R.id.pkResultTeamList, 4);
        sViewsWithIds.put(R.id.imageView3, 5);
        sViewsWithIds.put(R.id.mvpLL1, 6);
        sViewsWithIds.put(R.id.mvpHeard1, 7);
        sViewsWithIds.put(R.id.mvpName1, 8);
        sViewsWithIds.put(R.id.mvpScore1, 9);
        sViewsWithIds.put(R.id.mvpLL2, 10);
        sViewsWithIds.put(R.id.mvpHeard2, 11);
        sViewsWithIds.put(R.id.mvpName2, 12);
        sViewsWithIds.put(R.id.mvpScore2, 13);
        sViewsWithIds.put(R.id.mvpLL3, 14);
        sViewsWithIds.put(R.id.mvpHeard3, 15);
        sViewsWithIds.put(R.id.mvpName3, 16);
        sViewsWithIds.put(R.id.mvpScore3, 17);
        sViewsWithIds.put(R.id.tvClose, 18);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public PopRoomPkResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an array of 19 entries: slot 0 holds the root, and
        // slots 1 to 18 are filled from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public PopRoomPkResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not in slot order. For
        // example, imageView3 comes first and is read from bindings[5], the slot assigned to
        // R.id.imageView3 above. The 0 tells the parent there are no observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (me.ktx.helper.widget.alpha.UIImageView) bindings[7]
            , (me.ktx.helper.widget.alpha.UIImageView) bindings[11]
            , (me.ktx.helper.widget.alpha.UIImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (me.ktx.helper.widget.alpha.UITextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 holds the root view that mapBindings placed there, and the cast requires the
        // layout root to be a LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's own tag before setRootTag stores this binding on the root view, so a
        // later lookup from the view finds this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the same lock that hasPendingBindings and executeBindings use, so all
        // three see one consistent value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending; both the initial all-ones value and the 0x1 set
            // by invalidateAll do.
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
        // No local fields were registered (count 0), so no field change leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag; no view is written here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings returns true even before invalidateAll
     * lowers the value to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
