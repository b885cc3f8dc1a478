/*
 * Maps the twelve views of a managed voice-room row into the base binding and writes six
 * ManagerRoomsModel values into them: three images and three texts. setModel stores the model,
 * sets dirty bit 0x1 and asks for a rebind. Nothing is observed, so only setModel or invalidateAll
 * causes a refresh. executeBindings reads and clears the dirty bits and then fills the six views.
 * It never writes the ID, share, operation list, setting or divider views.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import com.lanvetor.live.R;

public class ItemVoiceroomMangerBindingImpl extends ItemVoiceroomMangerBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no expression are listed here so that mapBindings places them
        // in slots 7 to 11. Slot 0 holds the root and slots 1 to 6 hold the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_id, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.tvShare, 9);
        sViewsWithIds.put(R.id.tvOpList, 10);
        sViewsWithIds.put(R.id.tvSetting, 11);
    }

    public ItemVoiceroomMangerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has twelve slots: 0 to 6 come from binding tags and 7 to 11 from the id table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ItemVoiceroomMangerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder the slots into the base constructor's parameter order. For example,
        // slot 4 becomes ownerLogoView and slot 3 becomes topicLogoView. A wrong index here
        // assigns the wrong view or throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (me.ktx.helper.widget.alpha.UIImageView) bindings[4]
            , (me.ktx.helper.widget.alpha.UIImageView) bindings[3]
            , (android.view.View) bindings[8]
            , (me.ktx.helper.widget.alpha.UIImageView) bindings[1]
            , (com.lanvetor.live.app.widget.UserNoView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (me.ktx.helper.widget.alpha.UITextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (me.ktx.helper.widget.alpha.UITextView) bindings[11]
            , (me.ktx.helper.widget.TextImageView) bindings[9]
            , (me.ktx.helper.widget.MarqueeTextView) bindings[2]
            );
        // Only the tag-located views in slots 0 to 6 have their tags cleared. The views located by
        // id keep their tags.
        this.rootLayout.setTag(null);
        this.ownerLogoView.setTag(null);
        this.topicLogoView.setTag(null);
        this.logoView.setTag(null);
        this.ownerNameView.setTag(null);
        this.roleView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // This is the first bind. The all-ones value from the initializer is replaced by the
        // rebind-everything bit 0x2.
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
        // Variable id 1 is the only one accepted. Other ids return false without touching the
        // binding.
        if (1 == variableId) {
            setModel((com.lanvetor.live.models.ManagerRoomsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(com.lanvetor.live.models.ManagerRoomsModel Model) {
        // There is no updateRegistration, so edits made inside the model object go unnoticed until
        // setModel is called again.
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
        // Reading and clearing happen under the lock the setter uses, so a setModel call during a
        // bind leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelLogo = null;
        java.lang.String modelTopicLogo = null;
        java.lang.String modelOwnerLogo = null;
        java.lang.String modelRoleName = null;
        java.lang.String modelName = null;
        com.lanvetor.live.models.ManagerRoomsModel model = this.model;
        java.lang.String modelOwnerName = null;

        // With a null model, all six values stay null and are still written to their views.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.logo
                    modelLogo = model.getLogo();
                    // read model.topicLogo
                    modelTopicLogo = model.getTopicLogo();
                    // read model.ownerLogo
                    modelOwnerLogo = model.getOwnerLogo();
                    // read model.roleName
                    modelRoleName = model.getRoleName();
                    // read model.name
                    modelName = model.getName();
                    // read model.ownerName
                    modelOwnerName = model.getOwnerName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a model with a name but no topicLogo puts the name into nameView and passes
            // null to loadImage for topicLogoView.
            com.lanvetor.live.app.utils.ViewUtils.loadImage(this.ownerLogoView, modelOwnerLogo, null);
            com.lanvetor.live.app.utils.ViewUtils.loadImage(this.topicLogoView, modelTopicLogo, null);
            com.lanvetor.live.app.utils.ViewUtils.loadImage(this.logoView, modelLogo, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ownerNameView, modelOwnerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roleView, modelRoleName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, modelName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
