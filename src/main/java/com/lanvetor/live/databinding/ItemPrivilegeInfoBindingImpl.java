/*
 * Binds a privilege row to a WealthLevellistByGradeModel. setLevelInfo stores the model and marks
 * it dirty, and executeBindings loads the logo image and writes the name and the numeric limit as
 * text. No observed fields are registered, so the row refreshes only when setLevelInfo or
 * invalidateAll is called. Dirty bits in mDirtyFlags are guarded by synchronized(this).
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.app.utils.ViewUtils;
import com.lanvetor.live.models.WealthLevellistByGradeModel;

public class ItemPrivilegeInfoBindingImpl extends ItemPrivilegeInfoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.ImageView logoView;
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final android.widget.TextView numView;

    public ItemPrivilegeInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 slots are the root layout at 0, the logo at 1 and the two text views at 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemPrivilegeInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is handed to the parent class, which exposes it as rootLayout.
        super(bindingComponent, root, 0
            , (me.ktx.helper.widget.alpha.UILinearLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        this.logoView = (android.widget.ImageView) bindings[1];
        this.logoView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        this.numView = (android.widget.TextView) bindings[3];
        this.numView.setTag(null);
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
        // Only variable id 1 is handled; any other id returns false.
        if (1 == variableId) {
            setLevelInfo((WealthLevellistByGradeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No change registration is made for the model, so onFieldChange never fires for it.
     */
    public void setLevelInfo(@Nullable WealthLevellistByGradeModel LevelInfo) {
        this.mLevelInfo = LevelInfo;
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
        // Reading and clearing the flags under the lock keeps a change made during binding from
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String levelInfoLimitJavaLangString = null;
        java.lang.String levelInfoLogo = null;
        com.lanvetor.live.models.WealthLevellistByGradeModel levelInfo = mLevelInfo;
        java.lang.String levelInfoName = null;
        long levelInfoLimit = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the name and logo stay null but limit stays 0, and because the
                // text conversion runs outside this check, numView shows "0" rather than empty
                // text.
                if (levelInfo != null) {
                    // read levelInfo.name
                    levelInfoName = levelInfo.getName();
                    // read levelInfo.limit
                    levelInfoLimit = levelInfo.getLimit();
                    // read levelInfo.logo
                    levelInfoLogo = levelInfo.getLogo();
                }

                // read String.valueOf(levelInfo.limit)
                levelInfoLimitJavaLangString = String.valueOf(levelInfoLimit);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The logo goes through the app's own image loader, with null as the third argument.
            ViewUtils.loadImage(this.logoView, levelInfoLogo, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, levelInfoName);
            // The long limit is shown as its decimal text; for example, a limit of 5000 becomes
            // "5000".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numView, levelInfoLimitJavaLangString);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): levelInfo
    flag mapping end*/
}
