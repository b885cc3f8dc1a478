/*
 * Shows a seat in a chooser. When the SeatInfo is checked, the check image is visible and the
 * order text is emptied; otherwise the image is GONE and the text shows the seat's order number.
 * setSeatInfo and the observable's change events both set dirty bit 0x1, and invalidateAll sets
 * 0x2. executeBindings reads and clears these bits under the lock and records which branch of the
 * checked test it took in further bits, so only the unchecked branch reads the order.
 */
package com.lanvetor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanvetor.live.R;
import com.lanvetor.live.models.SeatInfo;

import me.ktx.helper.widget.alpha.UIImageView;

public class ItemSeatChooseBindingImpl extends ItemSeatChooseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemRoot, 3);
        sViewsWithIds.put(R.id.imgAvatar, 4);
    }
    // views
    public final LinearLayout mboundView0;

    public ItemSeatChooseBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemSeatChooseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map as follows: 0 is the root LinearLayout, 1 the order text, 2 the check image, 3
        // the item frame and 4 the avatar image.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (UIImageView) bindings[4]
            , (FrameLayout) bindings[3]
            , (TextView) bindings[1]
            );
        this.checkImage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderText.setTag(null);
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
            setSeatInfo((SeatInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSeatInfo(SeatInfo SeatInfo) {
        // Replaces any earlier registration in slot 0, so change events come only from the current
        // SeatInfo.
        updateRegistration(0, SeatInfo);
        this.mSeatInfo = SeatInfo;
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
                return onChangeSeatInfo((SeatInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSeatInfo(SeatInfo SeatInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        boolean seatInfoChecked = false;
        SeatInfo seatInfo = mSeatInfo;
        int chooseImgVISIBLEChoose = 0;
        String seatInfoOrderToString = null;
        String seatInfoCheckedOrderText = null;
        int seatInfoOrder = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (seatInfo != null) {
                    // read seatInfo.checked
                    seatInfoChecked = seatInfo.getChecked();
                }
            // These branch bits go only into the local dirtyFlags copy; they steer the rest of
            // this pass and are never stored back into mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(seatInfoChecked) {
                        dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }
            // read seatInfoChecked ? View.VISIBLE : View.GONE
            chooseImgVISIBLEChoose = ((seatInfoChecked) ? (View.VISIBLE) : (View.GONE));
        }
        // Only the unchecked path (bit 0x10) reads the order. For example, checked false with
        // order 3 gives the text "3"; a null seatInfo also counts as unchecked and gives "0".
        if ((dirtyFlags & 0x10L) != 0) {

                if (seatInfo != null) {
                    // read seatInfo.order
                    seatInfoOrder = seatInfo.getOrder();
                }


                // read String.valueOf(seatInfo.order)
                seatInfoOrderToString = String.valueOf(seatInfoOrder);
        }
        // For example, checked true gives an empty order text and a visible check image, while
        // checked false gives the order string and a GONE image.
        if ((dirtyFlags & 0x3L) != 0) {
            // read seatInfoChecked ? "" : String.valueOf(seatInfo.order)
            seatInfoCheckedOrderText = ((seatInfoChecked) ? ("") : (seatInfoOrderToString));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are written together whenever bit 0x1 or 0x2 was set, even if only one of
            // the values changed.
            this.checkImage.setVisibility(chooseImgVISIBLEChoose);
            TextViewBindingAdapter.setText(this.orderText, seatInfoCheckedOrderText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): seatInfo
        flag 1 (0x2L): all
        flag 2 (0x4L): seatInfo.checked is false
        flag 3 (0x8L): seatInfo.checked is true
        flag 4 (0x10L): seatInfo.checked is false, order text is read
        flag 5 (0x20L): seatInfo.checked is true
    flag mapping end*/
}
