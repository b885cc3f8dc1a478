/*
 * Binds a URL string to the avatar view. setAvatarUrl stores it and sets dirty bit 0x1, and
 * invalidateAll sets 0x2. Whenever either bit is set, executeBindings passes the current URL to
 * ViewUtils.loadImage. Nothing is observed, so the dirty flags, guarded by the instance lock, are
 * the only shared state.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.app.utils.ViewUtils;

public class ItemDefaultAvatarBindingImpl extends ItemDefaultAvatarBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemDefaultAvatarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The layout has a single bound view, so mapBindings fills a one-entry array and no views
        // are looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemDefaultAvatarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because a plain String cannot report changes. The root itself
        // is the avatar view, in slot 0.
        super(bindingComponent, root, 0, (me.ktx.helper.widget.alpha.UIImageView) bindings[0]);
        this.avatarView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is handled. A non-String value makes the cast throw, and other ids
        // return false.
        if (1 == variableId) {
            setAvatarUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No updateRegistration call is made here because there is nothing to observe. A new URL
     * reaches the view only through this setter or invalidateAll.
     */
    public void setAvatarUrl(@androidx.annotation.Nullable java.lang.String AvatarUrl) {
        this.mAvatarUrl = AvatarUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every notice is refused and nothing is marked dirty.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String avatarUrl = mAvatarUrl;
        // The URL is passed on unchanged, including null, both before any URL is set and when null
        // is set explicitly.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewUtils.loadImage(this.avatarView, avatarUrl, null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): avatarUrl
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
