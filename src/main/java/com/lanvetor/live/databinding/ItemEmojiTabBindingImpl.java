/*
 * Draws one emoji tab from an EmojiTabModel: a normal image, a selected image and an overlay frame
 * whose visibility follows the model's checked state. setModel registers the model under local
 * field 0, sets dirty bit 0x1 and asks for a rebind, and a whole-object change notice from the
 * model sets the same bit. executeBindings takes and clears the flags under the lock, reads the
 * image data and checked state from the model, and writes them to the views.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemEmojiTabBindingImpl extends ItemEmojiTabBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id; mapBindings fills all four slots without this table.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.ImageView normalImage;
    @NonNull
    public final me.ktx.helper.widget.alpha.UIFrameLayout tabFrame;
    @NonNull
    public final android.widget.ImageView selectedImage;

    public ItemEmojiTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root frame, the normal image, the tab frame and the selected image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemEmojiTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the model registered in setModel.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        this.normalImage = (android.widget.ImageView) bindings[1];
        this.normalImage.setTag(null);
        this.tabFrame = (me.ktx.helper.widget.alpha.UIFrameLayout) bindings[2];
        this.tabFrame.setTag(null);
        this.selectedImage = (android.widget.ImageView) bindings[3];
        this.selectedImage.setTag(null);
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of this layout's binding variable
        if (1 == variableId) {
            setModel((com.lanvetor.live.models.EmojiTabModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.lanvetor.live.models.EmojiTabModel Model) {
        // Ties the model's change notices to local field 0, which onFieldChange routes to
        // onModelChanged.
        updateRegistration(0, Model);
        this.model = Model;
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
                return onModelChanged((com.lanvetor.live.models.EmojiTabModel) object, fieldId);
        }
        return false;
    }
    public final boolean onModelChanged(com.lanvetor.live.models.EmojiTabModel Model, int fieldId) {
        // 0 means all properties of the model changed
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
        java.lang.Object modelNormalImgData = null;
        boolean modelChecked = false;
        java.lang.Object modelSelectImgData = null;
        com.lanvetor.live.models.EmojiTabModel model = this.model;

        if ((dirtyFlags & 0x3L) != 0) {

                // Both image sources come from the model using the root view's context; with no
                // model both stay null and checked stays false.
                if (model != null) {
                    // read model.normalImgData
                    modelNormalImgData = model.getNormalImgData(getRoot().getContext());
                    // read model.selectImgData
                    modelSelectImgData = model.getSelectImgData(getRoot().getContext());
                    // read model.checked
                    modelChecked = model.isChecked();
                }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both images are loaded on every pass whatever the checked state; only tabFrame's
            // visibility follows it.
            com.lanvetor.live.app.utils.ViewUtils.loadImage(this.normalImage, modelNormalImgData, null);
            com.lanvetor.live.app.utils.ViewUtils.setVisible(this.tabFrame, modelChecked);
            com.lanvetor.live.app.utils.ViewUtils.loadImage(this.selectedImage, modelSelectImgData, null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
