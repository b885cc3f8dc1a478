/*
 * Binds a SelectLocalMedia to a thumbnail item: the thumbnail loads from the media's image URL,
 * and the media's type decides which of the play, video and photo icons show. setMedia or
 * setVariable stores the media, sets a dirty bit and requests a rebind. executeBindings takes and
 * clears the bits under the lock, reads the type and the URL, and applies them to the views. The
 * constructor maps five views, including a video icon held only in this class, and calls
 * invalidateAll so that the first pass writes every view.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSelectImageViewBindingImpl extends ItemSelectImageViewBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.ImageView videoIcon;

    /**
     * The five slots are: 0 root, 1 play icon, 2 thumbnail, 3 video icon and 4 photo icon. The
     * second constructor casts them in that order.
     */
    public ItemSelectImageViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemSelectImageViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (me.ktx.helper.widget.alpha.UIImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (me.ktx.helper.widget.alpha.UIImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.playIcon.setTag(null);
        this.photoIcon.setTag(null);
        this.thumbImage.setTag(null);
        this.rootLayout.setTag(null);
        this.videoIcon = (android.widget.ImageView) bindings[3];
        this.videoIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh, and plain assignment replaces the all-ones start value
                // from the field initializer.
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
        // Only variable id 1 is accepted; any other id returns false and changes nothing.
        if (1 == variableId) {
            setMedia((com.lanvetor.live.models.SelectLocalMedia) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMedia(@Nullable com.lanvetor.live.models.SelectLocalMedia Media) {
        this.mMedia = Media;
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the bits under the lock means a setMedia call during this pass
            // queues another pass instead of being dropped.
            mDirtyFlags = 0;
        }
        boolean modelType0 = false;
        boolean modelType1 = false;
        java.lang.String mediaGetImgUrl = null;
        com.lanvetor.live.models.SelectLocalMedia media = mMedia;
        int modelType = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null media the type stays 0. The photo icon then shows, the play and
                // video icons are hidden, and a null URL goes to loadImage.
                if (media != null) {
                    // read media.type
                    modelType = media.getType();
                    // read media.imgUrl
                    mediaGetImgUrl = media.getImgUrl();
                }


                // read (media.type == 0)
                modelType0 = (modelType) == (0);
                // read (media.type == 1)
                modelType1 = (modelType) == (1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.lanvetor.live.app.utils.ViewUtils.setVisible(this.playIcon, modelType1);
            com.lanvetor.live.app.utils.ViewUtils.setVisible(this.photoIcon, modelType0);
            com.lanvetor.live.app.utils.ViewUtils.loadImage(this.thumbImage, mediaGetImgUrl, null);
            com.lanvetor.live.app.utils.ViewUtils.setVisible(this.videoIcon, modelType1);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): media
        flag 1 (0x2L): null
    flag mapping end*/
}
