/*
 * Declares the binding for a user row in a prop sending list, exposing the root layout and an
 * okButton, and holds the SelectLikeUserModel shown in it. okButton receives no bound value, so
 * any handling of it falls to the code that uses this binding.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.SelectLikeUserModel;

public abstract class ItemPropSendUserBinding extends ViewDataBinding {
    @NonNull
    public final me.ktx.helper.widget.alpha.UITextView okButton;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    public SelectLikeUserModel mUserInfo;

    public ItemPropSendUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , me.ktx.helper.widget.alpha.UITextView okButton, android.widget.LinearLayout rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.okButton = okButton;
        this.rootLayout = rootLayout;
    }
}
