/*
 * Concrete binding for the roles-list item: it maps the inflated views into an array, keeps one
 * model reference, and copies the model's avatar, nickname, role text and role color onto four
 * views. Setting the model or invalidating sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and, when either bit is set,
 * rereads every model value and writes all four views. The model is not registered as an
 * observable, so edits made inside it after setModel appear only after the next setModel or
 * invalidateAll.
 */
package com.lanvetor.live.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lanvetor.live.R;
import com.lanvetor.live.app.utils.ViewUtils;
import com.lanvetor.live.app.widget.UserNoView;
import com.lanvetor.live.models.ManagerSelectAdminModel;

import me.ktx.helper.widget.alpha.UIImageView;
import me.ktx.helper.widget.alpha.UILinearLayout;
import me.ktx.helper.widget.alpha.UITextView;

public class ItemRolesListBindingImpl extends ItemRolesListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression are found by id and placed at array
        // slots 4 and 5, after the four tagged views at slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.userNoView, 4);
        sViewsWithIds.put(R.id.tvRemove, 5);
    }
    // views
    public final UILinearLayout mboundView0;
    public final UIImageView mboundView1;
    public final TextView mboundView2;
    public final UITextView mboundView3;

    public ItemRolesListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the tree under root and fills a six-slot array, one slot per tagged or
        // id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemRolesListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched; slot 5 becomes tvRemove and
        // slot 4 becomes userNoView.
        super(bindingComponent, root, 0
            , (UITextView) bindings[5]
            , (UserNoView) bindings[4]
            );
        this.mboundView0 = (UILinearLayout) bindings[0];
        // Each tagged view has its lookup tag cleared once it is stored in a field; the id-mapped
        // views in slots 4 and 5 keep their ids.
        this.mboundView0.setTag(null);
        this.mboundView1 = (UIImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (UITextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Starts with the invalidate bit set, so the first pass writes every view even if no model
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending model bit is replaced by this one;
                // executeBindings treats both bits the same, so nothing is skipped.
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
        if (1 == variableId) {
            setModel((ManagerSelectAdminModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(ManagerSelectAdminModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // This lock pairs with the one in executeBindings, so a bit set here while a bind is
            // running is not lost when that method clears the flags.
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
            // Snapshot and clear happen in one locked step; a bit set after this point leads to a
            // fresh pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelNickname = null;
        String modelRoleNameText = null;
        String modelAvatar = null;
        ColorDrawable colorToDrawableModelR = null;
        ManagerSelectAdminModel model = mModel;
        int modelRoleNameColor = 0;

        // Mask 0x3 covers both bits. After setModel the flags are 0x1, and 0x1 & 0x3 = 1, so
        // values are read; after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, which takes
        // the same path.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every value keeps its default: the avatar, nickname and role
                // text stay null, and the color stays 0, so the role badge gets a ColorDrawable of
                // color 0 as its background.
                if (model != null) {
                    // read model.RoleNameText
                    modelRoleNameText = model.getRoleNameText();
                    // read model.nickname
                    modelNickname = model.getNickname();
                    // read model.getRoleNameColor(getRoot().getContext())
                    modelRoleNameColor = model.getRoleNameColor(getRoot().getContext());
                    modelAvatar = model.getAvatar();
                }

                // read Converters.convertColorToDrawable(model.getRoleNameColor(getRoot().getContext()))
                colorToDrawableModelR = Converters.convertColorToDrawable(modelRoleNameColor);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewUtils.loadImage(this.mboundView1, modelAvatar, null);
            TextViewBindingAdapter.setText(this.mboundView2, modelNickname);
            TextViewBindingAdapter.setText(this.mboundView3, modelRoleNameText);
            ViewBindingAdapter.setBackground(this.mboundView3, colorToDrawableModelR);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
