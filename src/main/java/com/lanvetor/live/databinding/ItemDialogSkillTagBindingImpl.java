/*
 * Shows a UserSkill's name in the tag's text view. setSkill stores the skill and sets dirty bit
 * 0x1, and invalidateAll sets 0x2. executeBindings reads getName once when either bit is set and
 * writes the result to the label. The skill is not observed, so changes inside the same UserSkill
 * object appear only after setSkill or invalidateAll is called again.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ItemDialogSkillTagBindingImpl extends ItemDialogSkillTagBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    public final android.widget.TextView nameText;

    public ItemDialogSkillTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the outer layout and 1 is the label. No views are looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ItemDialogSkillTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, matching the lack of an updateRegistration call in setSkill.
        super(bindingComponent, root, 0, (me.ktx.helper.widget.alpha.UILinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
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
        // Only variable id 1 is accepted. A non-UserSkill object throws at the cast.
        if (1 == variableId) {
            setSkill((com.lanvetor.live.models.UserSkill) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSkill(@androidx.annotation.Nullable com.lanvetor.live.models.UserSkill Skill) {
        // Stores the skill without observing it. Calling this again with the same object is the
        // way to refresh after its name changes.
        this.mSkill = Skill;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, every field notice is refused.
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
        java.lang.String skillName = null;
        com.lanvetor.live.models.UserSkill skill = mSkill;


        if ((dirtyFlags & 0x3L) != 0) {



                // A null skill leaves the name null, so the label's text is set to null.
                if (skill != null) {
                    // read skill.name
                    skillName = skill.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, skillName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): skill
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
