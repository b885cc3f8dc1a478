/*
 * Binds a guess-like player row from a PalyerGuessLikeModel, covering the avatar, nickname, sex
 * icon and background, age text and like checkbox. setModel registers the model in observed slot 0
 * and sets bit 0x1L. invalidateAll sets 0x2L, and an all-properties change from the model sets
 * 0x1L again through onChangeModel. executeBindings takes and clears the bits, reads each value
 * from the model once, derives the age text and its visibility, and makes seven view writes
 * together. The checkbox is only written from the model; nothing here copies a user's tick back
 * into the model.
 */
package com.lanvetor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.R;
import com.lanvetor.live.app.utils.ViewUtils;

public class ItemPalyerGuessLikeBindingImpl extends ItemPalyerGuessLikeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 7 (check background) and 8 (user number). Slots 0 to 6 are
        // the root, avatar, nickname, sex background, sex icon, age text and checkbox, nine slots
        // in all.
        sViewsWithIds.put(R.id.vCheckBg, 7);
        sViewsWithIds.put(R.id.userNoView, 8);
    }
    // views
    @NonNull
    public final me.ktx.helper.widget.alpha.UIImageView avatarView;
    @NonNull
    public final android.widget.TextView nicknameView;

    public ItemPalyerGuessLikeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemPalyerGuessLikeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching slot 0 used by updateRegistration
        // in setModel.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.lanvetor.live.app.widget.UserNoView) bindings[8]
            , (android.widget.CheckBox) bindings[6]
            , (me.ktx.helper.widget.alpha.UIImageView) bindings[7]
            );
        this.llRoot.setTag(null);
        this.ivSexIcon.setTag(null);
        this.llSexBg.setTag(null);
        this.avatarView = (me.ktx.helper.widget.alpha.UIImageView) bindings[1];
        this.avatarView.setTag(null);
        this.nicknameView = (android.widget.TextView) bindings[2];
        this.nicknameView.setTag(null);
        this.tvAge.setTag(null);
        this.cbLike.setTag(null);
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
        if (1 == variableId) {
            setModel((com.lanvetor.live.models.PalyerGuessLikeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.lanvetor.live.models.PalyerGuessLikeModel Model) {
        // Registering before the field is assigned moves the listener off the previous model. As a
        // result, only the model currently shown can mark this row dirty.
        updateRegistration(0, Model);
        this.mModel = Model;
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
                return onChangeModel((com.lanvetor.live.models.PalyerGuessLikeModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(com.lanvetor.live.models.PalyerGuessLikeModel Model, int fieldId) {
        // Field id 0 is the runtime's all-properties id. Notifications for a single property
        // return false and do not refresh the row.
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
        com.lanvetor.live.models.PalyerGuessLikeModel model = mModel;
        java.lang.String modelNickname = null;
        java.lang.String modelAvatar = null;
        android.graphics.drawable.Drawable modelSexBgGetRootContext = null;
        android.graphics.drawable.Drawable modelSexTextBgGetRootContext = null;
        java.lang.String modelAgeJavaLangStringValueOf = null;
        boolean modelChecked = false;
        // These defaults are what a null model produces: age 0, unchecked, and null strings and
        // drawables.
        int modelAgeInt0 = 0;
        boolean modelAgeInt0JavaLangBoolean = false;

        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.nickname
                    modelNickname = model.getNickname();
                    // read model.avatar
                    modelAvatar = model.getAvatar();
                    // read model.getSexBg(getRoot().getContext())
                    modelSexBgGetRootContext = model.getSexBg(getRoot().getContext());
                    // read model.getSexTextBg(getRoot().getContext())
                    modelSexTextBgGetRootContext = model.getSexTextBg(getRoot().getContext());
                    // read model.age
                    modelAgeInt0 = model.getAge();
                    // read model.checked
                    modelChecked = model.getChecked();
                }


                // read String.valueOf(model.age)
                modelAgeJavaLangStringValueOf = java.lang.String.valueOf(modelAgeInt0);


                // read (model.age) > (0)
                modelAgeInt0JavaLangBoolean = (modelAgeInt0) > (0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon receives the getSexTextBg drawable and the background receives getSexBg.
            // Both are resolved with the root view's Context.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSexIcon, modelSexTextBgGetRootContext);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.llSexBg, modelSexBgGetRootContext);
            ViewUtils.loadImage(this.avatarView, modelAvatar, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameView, modelNickname);
            // Visibility and text are both driven by the same age value, so they always change
            // together in one pass.
            ViewUtils.setVisible(this.tvAge, modelAgeInt0JavaLangBoolean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAge, modelAgeJavaLangStringValueOf);
            // The checkbox follows model.checked and falls back to unchecked when no model is
            // bound.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbLike, modelChecked);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
