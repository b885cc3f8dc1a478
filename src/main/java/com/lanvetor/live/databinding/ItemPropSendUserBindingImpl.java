/*
 * Binds a user row to a SelectLikeUserModel. setUserInfo stores the model and marks it dirty, and
 * executeBindings loads the avatar and writes the nickname and user number text. The model is not
 * observed, so its later edits show only after setUserInfo or invalidateAll. Dirty bits in
 * mDirtyFlags are guarded by synchronized(this), with 0x1 for a new model and 0x2 for a full
 * refresh.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.R;
import com.lanvetor.live.app.utils.ViewUtils;
import com.lanvetor.live.models.SelectLikeUserModel;

public class ItemPropSendUserBindingImpl extends ItemPropSendUserBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // btnOk is mapped to slot 4 because it has an id but no bound value; it becomes okButton.
        sViewsWithIds.put(R.id.btnOk, 4);
    }
    // views
    @NonNull
    public final me.ktx.helper.widget.alpha.UIImageView avatarView;
    @NonNull
    public final android.widget.TextView nicknameView;
    @NonNull
    public final android.widget.TextView userNoView;

    public ItemPropSendUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root at 0, avatar at 1, nickname at 2, user number at 3 and the button at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemPropSendUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the button from slot 4 and the root from slot 0, in that order.
        super(bindingComponent, root, 0
            , (me.ktx.helper.widget.alpha.UITextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        this.avatarView = (me.ktx.helper.widget.alpha.UIImageView) bindings[1];
        this.avatarView.setTag(null);
        this.nicknameView = (android.widget.TextView) bindings[2];
        this.nicknameView.setTag(null);
        this.userNoView = (android.widget.TextView) bindings[3];
        this.userNoView.setTag(null);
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
        // Only variable id 1 is handled; any other id returns false and changes nothing.
        if (1 == variableId) {
            setUserInfo((SelectLikeUserModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored without change registration, so onFieldChange always returns false.
     */
    public void setUserInfo(@Nullable SelectLikeUserModel UserInfo) {
        this.mUserInfo = UserInfo;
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
        // Reading and clearing the flags under the lock means updates made during binding trigger
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userInfoUserNoText = null;
        java.lang.String userInfoAvatar = null;
        com.lanvetor.live.models.SelectLikeUserModel userInfo = mUserInfo;
        java.lang.String userInfoNickname = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model all three values stay null, so both texts are cleared and null
                // is passed to the image loader.
                if (userInfo != null) {
                    // read userInfo.userNoText
                    userInfoUserNoText = userInfo.getUserNoText();
                    // read userInfo.avatar
                    userInfoAvatar = userInfo.getAvatar();
                    // read userInfo.nickname
                    userInfoNickname = userInfo.getNickname();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar URL goes through the app's own image loader, with null as the third
            // argument.
            ViewUtils.loadImage(this.avatarView, userInfoAvatar, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameView, userInfoNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNoView, userInfoUserNoText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfo
    flag mapping end*/
}
