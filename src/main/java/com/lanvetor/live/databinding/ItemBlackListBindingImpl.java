/*
 * Fills a black-list row from a BlackListModel. The constructor stores views from a five-slot
 * array and calls invalidateAll. setModel stores the model, sets bit 0x1 and requests a rebind.
 * executeBindings copies the avatar and nickname into their views when bit 0x1 or 0x2 is set, and
 * reads and writes of mDirtyFlags in these methods happen inside synchronized(this).
 */
package com.lanvetor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.R;

public class ItemBlackListBindingImpl extends ItemBlackListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no expression go to fixed slots, userNoView to slot 3 and remove to
        // slot 4; slots 0 to 2 are read below as layout, avatar and nickname.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.userNoView, 3);
        sViewsWithIds.put(R.id.remove, 4);
    }
    // views
    @NonNull
    public final me.ktx.helper.widget.alpha.UILinearLayout layout;
    @NonNull
    public final me.ktx.helper.widget.alpha.UIImageView avatarView;
    @NonNull
    public final android.widget.TextView nicknameView;

    public ItemBlackListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemBlackListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 3 become removeButton and userNoView in the parent class, and a local field
        // count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.lanvetor.live.app.widget.UserNoView) bindings[3]
            );
        this.layout = (me.ktx.helper.widget.alpha.UILinearLayout) bindings[0];
        this.layout.setTag(null);
        this.avatarView = (me.ktx.helper.widget.alpha.UIImageView) bindings[1];
        this.avatarView.setTag(null);
        this.nicknameView = (android.widget.TextView) bindings[2];
        this.nicknameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 0x2 discards any earlier bits; the 0x3 mask in executeBindings
                // still catches it, so the views are refreshed even if no model was ever set.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is handled; any other id returns false and leaves the binding
        // unchanged.
        if (1 == variableId) {
            setModel((com.lanvetor.live.models.BlackListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.lanvetor.live.models.BlackListModel Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are taken and zeroed under the lock, a setModel that runs during
            // binding sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanvetor.live.models.BlackListModel model = this.model;
        java.lang.String modelNickname = null;
        java.lang.String modelAvatar = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both values null, which clears the nickname text.
                if (model != null) {
                    // read model.nickname
                    modelNickname = model.getNickname();
                    // read model.avatar
                    modelAvatar = model.getAvatar();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.lanvetor.live.app.utils.ViewUtils.loadImage(this.avatarView, modelAvatar, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameView, modelNickname);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
