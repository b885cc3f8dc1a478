/*
 * Binds one FriendRankInfoModel to an intimacy ranking row of eleven bound views, counting the
 * root. setModel registers the model in observer slot 0, stores it and sets dirty bit 0x1; a
 * whole-object change coming back through onFieldChange sets 0x1 again, and invalidateAll sets
 * 0x2. executeBindings copies and clears the flags under the lock and reads every model value
 * once. It then derives two boolean flags and two number strings and writes all views together. A
 * null model still yields values: both numbers format as "0" and both flags come out false.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvetor.live.models.FriendRankInfoModel;

public class ItemIntimacyRankBindingImpl extends ItemIntimacyRankBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final me.ktx.helper.widget.alpha.UIImageView avatar;
    @NonNull
    public final android.widget.TextView nicknameText;
    @NonNull
    public final android.widget.TextView intimacyValueText;
    @NonNull
    public final android.widget.ImageView levelIcon;
    @NonNull
    public final android.widget.LinearLayout expireContainer;
    @NonNull
    public final android.widget.TextView intimacyDescText;

    public long mDirtyFlags = -1L;

    public ItemIntimacyRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 root, 1 avatar, 2 nickname, 3 sex background, 4 sex icon, 5 age, 6
        // intimacy value, 7 level icon, 8 expiry container, 9 intimacy description, 10 end time.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemIntimacyRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 4, 3, 5 and 10 go to the base class fields, and the rest are kept in this class;
        // the 1 is the count of observer slots.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            );
        // Every bound view, including those held by the base class, has its tag cleared once
        // mapBindings has used it.
        this.sexIcon.setTag(null);
        this.sexBackground.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatar = (me.ktx.helper.widget.alpha.UIImageView) bindings[1];
        this.avatar.setTag(null);
        this.nicknameText = (android.widget.TextView) bindings[2];
        this.nicknameText.setTag(null);
        this.intimacyValueText = (android.widget.TextView) bindings[6];
        this.intimacyValueText.setTag(null);
        this.levelIcon = (android.widget.ImageView) bindings[7];
        this.levelIcon.setTag(null);
        this.expireContainer = (android.widget.LinearLayout) bindings[8];
        this.expireContainer.setTag(null);
        this.intimacyDescText = (android.widget.TextView) bindings[9];
        this.intimacyDescText.setTag(null);
        this.ageText.setTag(null);
        this.endTimeText.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings fills every view even with no model yet.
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
        // 1 is the id of the model variable
        if (1 == variableId) {
            setModel((FriendRankInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable FriendRankInfoModel Model) {
        // Moves observer slot 0 to the new model; passing null only drops the old registration.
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
                return onModelChanged((FriendRankInfoModel) object, fieldId);
        }
        return false;
    }
    public final boolean onModelChanged(FriendRankInfoModel object, int fieldId) {
        switch (fieldId) {
            // field id 0: the whole object changed
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        // Field ids other than 0 are not handled and cause no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed in one locked step, so a setModel that runs during
            // the pass leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        com.lanvetor.live.models.FriendRankInfoModel model = mModel;
        int modelExpireIntimacyInt = 0;
        java.lang.String modelNickname = null;
        java.lang.String modelIntimacyText = null;
        int modelIntimacy = 0;
        java.lang.String modelEndTime = null;
        java.lang.String modelLevelInfoImg = null;
        java.lang.String modelAvatar = null;
        boolean modelExpireIntimacyIntGt0 = false;
        java.lang.String modelIntimacyString = null;
        android.graphics.drawable.Drawable modelSexTextBg = null;
        boolean modelAgeGt0 = false;
        java.lang.String modelAgeString = null;
        com.lanvetor.live.models.FriendRankInfoModel.LevelInfo modelLevelInfo = null;
        android.graphics.drawable.Drawable modelSexBg = null;
        int modelAge = 0;

        // A pass with neither bit of 0x3 set changes no view.
        if ((dirtyFlags & 0x3L) != 0) {
                // Reads happen only for a non-null model, but the derivations after this block
                // still run on the defaults. For example, a null model gives age 0, so the age
                // flag is false and its text is "0".
                if (model != null) {
                    // read model.getSexTextBg(getRoot().getContext())
                    modelSexTextBg = model.getSexTextBg(getRoot().getContext());
                    // read model.expireIntimacy
                    modelExpireIntimacyInt = model.getExpireIntimacy();
                    // read model.nickname
                    modelNickname = model.getNickname();
                    // read model.intimacyText
                    modelIntimacyText = model.getIntimacyText();
                    // read model.endTime
                    modelEndTime = model.getEndTime();
                    // read model.intimacy
                    modelIntimacy = model.getIntimacy();
                    // read model.avatar
                    modelAvatar = model.getAvatar();
                    // read model.levelInfo
                    modelLevelInfo = model.getLevelInfo();
                    // read model.age
                    modelAge = model.getAge();
                    // read model.getSexBg(getRoot().getContext())
                    modelSexBg = model.getSexBg(getRoot().getContext());
                }

                // read model.expireIntimacy > 0
                modelExpireIntimacyIntGt0 = (modelExpireIntimacyInt) > (0);
                // read String.valueOf(model.intimacy)
                modelIntimacyString = java.lang.String.valueOf(modelIntimacy);
                // read String.valueOf(model.age)
                modelAgeString = java.lang.String.valueOf(modelAge);
                // read model.age > 0
                modelAgeGt0 = (modelAge) > (0);

                // levelInfo is optional; when it is null the level image URL stays null, and
                // loadImage is called with null.
                if (modelLevelInfo != null) {
                    // read model.levelInfo.img
                    modelLevelInfoImg = modelLevelInfo.getImg();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The sex icon drawable and the layout background behind it both come from the model
            // using the root view's Context, and both are null for a null model.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.sexIcon, modelSexTextBg);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.sexBackground, modelSexBg);
            com.lanvetor.live.app.utils.ViewUtils.loadImage(this.avatar, modelAvatar, (android.graphics.drawable.Drawable)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, modelNickname);
            // The intimacy count is shown through String.valueOf: 1500 becomes "1500", and a null
            // model shows "0".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.intimacyValueText, modelIntimacyString);
            com.lanvetor.live.app.utils.ViewUtils.loadImage(this.levelIcon, modelLevelInfoImg, (android.graphics.drawable.Drawable)null);
            // The flag is true only when expireIntimacy is above 0: 5 gives true, while 0 or -3
            // gives false. ViewUtils.setInvisible receives that flag for the container.
            com.lanvetor.live.app.utils.ViewUtils.setInvisible(this.expireContainer, modelExpireIntimacyIntGt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.intimacyDescText, modelIntimacyText);
            // Visibility follows age > 0 while the text is still set, so an age of 0 sets the text
            // "0" with a false flag, and 23 sets "23" with a true flag.
            com.lanvetor.live.app.utils.ViewUtils.setVisible(this.ageText, modelAgeGt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ageText, modelAgeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTimeText, modelEndTime);
        }
    }
}
