/*
 * Binds a login check dialog rooted in a UILinearLayout to its OK button and agreement text.
 * bind() fails with the name of the first missing child.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UILinearLayout;
import me.ktx.helper.widget.alpha.UITextView;

public final class DialogLoginCheckBinding implements ViewBinding {
    @NonNull
    public final UITextView btnOk;

    @NonNull
    public final UILinearLayout parent;

    @NonNull
    public final UILinearLayout rootLayout;

    @NonNull
    public final TextView tvAgree;

    @NonNull
    public static DialogLoginCheckBinding bind(@NonNull View view) {
        int id = R.id.btnOk;
        UITextView uITextView = ViewBindings.findChildViewById(view, id);
        if (uITextView != null) {
            // The cast sits between the two lookups, so a wrong root type is only detected once
            // btnOk has been found.
            UILinearLayout uILinearLayout = (UILinearLayout) view;
            id = R.id.tvAgree;
            TextView textView = ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                // uILinearLayout is passed twice, filling parent and rootLayout with the same
                // view.
                return new DialogLoginCheckBinding(uILinearLayout, uITextView, uILinearLayout, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public UILinearLayout getRoot() {
        return this.parent;
    }

    /**
     * The parameter order is root, button, second root, text, which differs from the field
     * declaration order.
     */
    public DialogLoginCheckBinding(@NonNull UILinearLayout uILinearLayout, @NonNull UITextView uITextView, @NonNull UILinearLayout uILinearLayout2, @NonNull TextView textView) {
        this.parent = uILinearLayout;
        this.btnOk = uITextView;
        this.rootLayout = uILinearLayout2;
        this.tvAgree = textView;
    }
}
