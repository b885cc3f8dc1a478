/*
 * Binds a SelectLocalMedia to a photo-picker thumbnail that has a status overlay. The media's type
 * picks which of the play, video and photo icons show, and its image URL feeds the thumbnail. Its
 * showStatus flag shows or hides the badge, the status icon and the status label together, and
 * statusText fills the label. setMedia or setVariable stores the media and sets a dirty bit.
 * executeBindings takes and clears the bits under the lock, reads all four values in one pass and
 * writes every view. The constructor maps eight views and calls invalidateAll so that the first
 * pass covers them all.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSelectPhotoImageViewBindingImpl extends ItemSelectPhotoImageViewBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final me.ktx.helper.widget.alpha.UIImageView statusIcon;
    @NonNull
    public final android.widget.TextView statusLabel;

    /**
     * The eight slots are: 0 root, 1 play icon, 2 thumbnail, 3 video icon, 4 status icon, 5 status
     * badge, 6 status label and 7 photo icon.
     */
    public ItemSelectPhotoImageViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemSelectPhotoImageViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (me.ktx.helper.widget.alpha.UIImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (me.ktx.helper.widget.alpha.UIImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.playIcon.setTag(null);
        this.photoIcon.setTag(null);
        this.thumbImage.setTag(null);
        this.videoIcon.setTag(null);
        this.statusBadge.setTag(null);
        this.rootLayout.setTag(null);
        this.statusIcon = (me.ktx.helper.widget.alpha.UIImageView) bindings[4];
        this.statusIcon.setTag(null);
        this.statusLabel = (android.widget.TextView) bindings[6];
        this.statusLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh and replaces the all-ones start value from the field
                // initializer.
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
        // Id 1 is the only accepted variable; any other id returns false.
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
            // OR-ing in 0x1 keeps any pending 0x2 refresh bit.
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
            // The bits are cleared under the lock, so a change made during this pass schedules
            // another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.lanvetor.live.models.SelectLocalMedia media = mMedia;
        java.lang.String mediaStatusText = null;
        boolean modelType0 = false;
        boolean modelType1 = false;
        int modelType = 0;
        java.lang.String mediaGetImgUrl = null;
        boolean mediaShowStatus = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null media leaves the type at 0, showStatus false and both strings null. Only
                // the photo icon then shows, and the whole status overlay is hidden.
                if (media != null) {
                    // read media.type
                    modelType = media.getType();
                    // read media.showStatus
                    mediaShowStatus = media.getShowStatus();
                    // read media.statusText
                    mediaStatusText = media.getStatusText();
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
            // The three status views share one flag, so they always appear or disappear together.
            // The label text is still written while it is hidden: with showStatus false and a
            // non-null statusText, the text is set anyway.
            com.lanvetor.live.app.utils.ViewUtils.setVisible(this.statusBadge, mediaShowStatus);
            com.lanvetor.live.app.utils.ViewUtils.setVisible(this.statusIcon, mediaShowStatus);
            com.lanvetor.live.app.utils.ViewUtils.setVisible(this.statusLabel, mediaShowStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusLabel, mediaStatusText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): media
        flag 1 (0x2L): null
    flag mapping end*/
}
