/*
 * Displays a UserSkill's icon and name in a row whose three views need no id lookup. setSkill and
 * invalidateAll set dirty bits and request a rebind. executeBindings takes and clears the bits
 * under the lock and, if either bit is set, loads the image URL through ViewUtils and writes the
 * name. The skill object is not observed, so edits made to it show only after setSkill or
 * invalidateAll runs.
 */
package com.lanvetor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.app.utils.ViewUtils;

public class ItemPlayerGameSkillBindingImpl extends ItemPlayerGameSkillBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A null id map means no view is looked up by id. Slot 0 is the root layout, 1 the icon
        // and 2 the name.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ItemPlayerGameSkillBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemPlayerGameSkillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The observed-field count is 0, which is consistent with setSkill never calling
        // updateRegistration and onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivIcon.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor reaches this through invalidateAll, so the first pass always
                // fills both views, even before a skill is set.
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
        if (1 == variableId) {
            setSkill((com.lanvetor.live.models.UserSkill) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSkill(@Nullable com.lanvetor.live.models.UserSkill Skill) {
        // Only the reference is stored, with no change registration, so replacing the skill is the
        // only way to show new values short of invalidateAll.
        this.mSkill = Skill;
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
            mDirtyFlags = 0;
        }
        com.lanvetor.live.models.UserSkill skill = mSkill;
        // Both strings stay null when no skill is bound. The name then clears, and loadImage
        // receives a null URL.
        java.lang.String skillName = null;
        java.lang.String skillImgUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (skill != null) {
                    // read skill.name
                    skillName = skill.getName();
                    // read skill.imgUrl
                    skillImgUrl = skill.getImgUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon URL goes to ViewUtils.loadImage with a null third argument, and the name
            // goes through the text adapter in the same pass.
            ViewUtils.loadImage(this.ivIcon, skillImgUrl, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, skillName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): skill
        flag 1 (0x2L): null
    flag mapping end*/
}
