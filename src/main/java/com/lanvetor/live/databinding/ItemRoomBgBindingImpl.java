/*
 * Concrete room-background binding that loads the model's mobile image URL into bgImage and the
 * model's name into tvName. The model is registered as observable field 0, so both setRoomBg and a
 * change reported by the model set the dirty bit and queue a rebind. executeBindings then consumes
 * the bits and rewrites both views.
 */
package com.lanvetor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanvetor.live.R;
import com.lanvetor.live.app.utils.ViewUtils;
import com.lanvetor.live.models.RoomManagerRoomBgModel;

import me.ktx.helper.widget.alpha.UIImageView;
import me.ktx.helper.widget.alpha.UITextView;

public class ItemRoomBgBindingImpl extends ItemRoomBgBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // select and tvTag have ids but no binding expressions, so they go to slots 3 and 4.
        sViewsWithIds.put(R.id.select, 3);
        sViewsWithIds.put(R.id.tvTag, 4);
    }

    public ItemRoomBgBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemRoomBgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: select comes from slot 3 and tvName from slot 2,
        // following the tag numbering, so reordering these casts would wire the wrong views.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (UIImageView) bindings[1]
            , (UIImageView) bindings[3]
            , (TextView) bindings[2]
            , (UITextView) bindings[4]
            );
        // Only the three tagged views have tags to clear; the id-mapped select and tvTag keep
        // their ids.
        this.rootLayout.setTag(null);
        this.bgImage.setTag(null);
        this.tvName.setTag(null);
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
            setRoomBg((RoomManagerRoomBgModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRoomBg(RoomManagerRoomBgModel RoomBg) {
        // Moves the listener from the previous model to this one before the field changes, so
        // events from a replaced model no longer mark this item dirty.
        updateRegistration(0, RoomBg);
        this.mRoomBg = RoomBg;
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
                return onChangeRoomBg((RoomManagerRoomBgModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeRoomBg(RoomManagerRoomBgModel RoomBg, int fieldId) {
        // Field id 0 is the only one handled; returning true lets the base class queue the rebind.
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
        String roomBgName = null;
        String roomBgMobileImgUrl = null;
        RoomManagerRoomBgModel roomBg = mRoomBg;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves the URL and the name null, which clears the text and passes
                // a null source to ViewUtils.loadImage.
                if (roomBg != null) {
                    // read roomBg.name
                    roomBgName = roomBg.getName();
                    // read roomBg.mobileImgUrl
                    roomBgMobileImgUrl = roomBg.getMobileImgUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewUtils.loadImage(this.bgImage, roomBgMobileImgUrl, null);
            TextViewBindingAdapter.setText(this.tvName, roomBgName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): roomBg
        flag 1 (0x2L): null
    flag mapping end*/
}
