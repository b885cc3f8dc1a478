/*
 * Concrete binding for pop_straddle_room_pk_result that collects the root LinearLayout and
 * twenty-one id'd children into a 22-slot array, then passes the children to the abstract parent
 * in its parameter order. The layout has no variables or observed fields, so setVariable accepts
 * anything, onFieldChange never reports a change, and executeBindings only clears the dirty flag.
 * The constructor ends by calling invalidateAll, which sets mDirtyFlags and schedules a rebind,
 * and hasPendingBindings reads that flag. Each of these reads and writes holds the instance lock.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.R;

public class PopStraddleRoomPkResultBindingImpl extends PopStraddleRoomPkResultBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Numbering starts at 1 because the constructor reads the root from slot 0. The numbers
        // are array indices the constructor relies on; for example, leftHeard is at 4 and tvClose
        // at 21.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgRoomPkResultWin, 1);
        sViewsWithIds.put(R.id.ivVs, 2);
        sViewsWithIds.put(R.id.leftLL, 3);
        sViewsWithIds.put(R.id.leftHeard, 4);
        sViewsWithIds.put(R.id.leftName, 5);
        sViewsWithIds.put(R.id.leftScore, 6);
        sViewsWithIds.put(R.id.rightLL, 7);
        sViewsWithIds.put(R.id.rightHeard, 8);
        sViewsWithIds.put(R.id.rightName, 9);
        sViewsWithIds.put(R.id.rightScore, 10);
        sViewsWithIds.put(R.id.leftMvpLL, 11);
        sViewsWithIds.put(R.id.leftIvMvp, 12);
        sViewsWithIds.put(R.id.leftMvpHeard, 13);
        sViewsWithIds.put(R.id.leftMvpName, 14);
        sViewsWithIds.put(R.id.leftMvpScore, 15);
        sViewsWithIds.put(R.id.rightMvpLL, 16);
        sViewsWithIds.put(R.id.rightIvMvp, 17);
        sViewsWithIds.put(R.id.rightMvpHeard, 18);
        sViewsWithIds.put(R.id.rightMvpName, 19);
        sViewsWithIds.put(R.id.rightMvpScore, 20);
        sViewsWithIds.put(R.id.tvClose, 21);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public PopStraddleRoomPkResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is one slot for the root plus one for each of the twenty-one ids above, which keeps
        // index 21 for tvClose in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public PopStraddleRoomPkResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, which interleaves left, MVP and right
        // views, so the slot indices jump around. For example, leftIvMvp reads slot 12 while the
        // next argument, leftLL, reads slot 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (me.ktx.helper.widget.alpha.UIImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (me.ktx.helper.widget.alpha.UIImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (me.ktx.helper.widget.alpha.UIImageView) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[7]
            , (me.ktx.helper.widget.alpha.UIImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (me.ktx.helper.widget.alpha.UITextView) bindings[21]
            );
        // Casts the root to LinearLayout and resets its tag before setRootTag records this binding
        // on the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class sets, and it stands for the whole layout, since
                // there are no per-variable bits.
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
        // Returns true for every variableId while keeping nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is never a change to report, so this method never marks
        // the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock is the whole binding pass. Afterwards
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
