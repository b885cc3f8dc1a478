/*
 * Binds one PrivilegeVo to a privilege row: two icons that both load the privilege logo, a marquee
 * name with its own text color, and a description. setVo stores the value and sets bit 0x1, and
 * invalidateAll sets 0x2. executeBindings snapshots and clears the flags under the lock, then
 * applies every view when either bit is set. The unlock state, an int, decides the icon flags: 1
 * marks the unlock icon and 0 the lock icon. No observer slot is registered, so changes inside a
 * PrivilegeVo are shown only after setVo or invalidateAll.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvetor.live.models.WealthLevellistByPrivilegeModel;

public class ItemLevelPrivilegeBindingImpl extends ItemLevelPrivilegeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is located by id, so mapBindings finds all five views by tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.ImageView unlockIcon;
    @NonNull
    public final android.widget.ImageView lockIcon;
    @NonNull
    public final me.ktx.helper.widget.MarqueeTextView nameText;
    @NonNull
    public final android.widget.TextView descriptionText;

    public long mDirtyFlags = -1L;

    public ItemLevelPrivilegeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 the root layout, 1 unlock icon, 2 lock icon, 3 name, 4 description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemLevelPrivilegeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observer slots, matching setVo, which registers nothing.
        super(bindingComponent, root, 0
            , (me.ktx.helper.widget.alpha.UILinearLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        this.unlockIcon = (android.widget.ImageView) bindings[1];
        this.unlockIcon.setTag(null);
        this.lockIcon = (android.widget.ImageView) bindings[2];
        this.lockIcon.setTag(null);
        this.nameText = (me.ktx.helper.widget.MarqueeTextView) bindings[3];
        this.nameText.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[4];
        this.descriptionText.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the vo variable
        if (1 == variableId) {
            setVo((WealthLevellistByPrivilegeModel.PrivilegeVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVo(@Nullable WealthLevellistByPrivilegeModel.PrivilegeVo Vo) {
        this.mVo = Vo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered slot there is no field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanvetor.live.models.WealthLevellistByPrivilegeModel.PrivilegeVo vo = mVo;
        int voUnlockInt = 0;
        java.lang.String voLogo = null;
        java.lang.String voDescription = null;
        boolean voUnlockIntEq0 = false;
        java.lang.String voName = null;
        boolean voUnlockIntEq1 = false;
        int voNameTextColorInt = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null vo keeps the unlock value at 0, so after this block the lock flag is true
                // and the unlock flag false, while logo, name and description stay null.
                if (vo != null) {
                    // read vo.logo
                    voLogo = vo.getLogo();
                    // read vo.getNameTextColor(getRoot().getContext())
                    voNameTextColorInt = vo.getNameTextColor(getRoot().getContext());
                    // read vo.description
                    voDescription = vo.getDescription();
                    // read vo.name
                    voName = vo.getName();
                    // read vo.isUnlock()
                    voUnlockInt = vo.isUnlock();
                }

                // read vo.isUnlock() == 1
                voUnlockIntEq1 = (voUnlockInt) == (1);
                // read vo.isUnlock() == 0
                voUnlockIntEq0 = (voUnlockInt) == (0);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The two flags are exact matches: 1 gives unlock true and lock false, 0 gives the
            // reverse, and any other value, such as 2, makes both false.
            com.lanvetor.live.app.utils.ViewUtils.setVisible(this.unlockIcon, voUnlockIntEq1);
            // Both icons load the same logo URL; only their visibility flags differ.
            com.lanvetor.live.app.utils.ViewUtils.loadImage(this.unlockIcon, voLogo, (android.graphics.drawable.Drawable)null);
            com.lanvetor.live.app.utils.ViewUtils.setVisible(this.lockIcon, voUnlockIntEq0);
            com.lanvetor.live.app.utils.ViewUtils.loadImage(this.lockIcon, voLogo, (android.graphics.drawable.Drawable)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, voName);
            // A null vo gives color int 0, which makes the name text fully transparent.
            this.nameText.setTextColor(voNameTextColorInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, voDescription);
        }
    }
}
