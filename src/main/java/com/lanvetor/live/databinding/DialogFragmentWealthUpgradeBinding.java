/*
 * Binds a wealth upgrade dialog rooted in a ConstraintLayout to its background image, head image
 * and name text. bind() checks the three children in order and throws on the first one missing,
 * naming it by resource name.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UIImageView;

public final class DialogFragmentWealthUpgradeBinding implements ViewBinding {
    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final UIImageView ivHead;

    @NonNull
    public final ConstraintLayout parent;

    @NonNull
    public final TextView tvName;

    @NonNull
    public static DialogFragmentWealthUpgradeBinding bind(@NonNull View view) {
        // The order of lookups decides which ID is reported when several are missing: only the
        // first absent one, starting with ivBg, appears in the message.
        int id = R.id.ivBg;
        ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.ivHead;
            // findChildViewById is generic, so the cast to UIImageView happens on assignment, and
            // a view with this ID of another class would throw ClassCastException here.
            UIImageView uIImageView = ViewBindings.findChildViewById(view, id);
            if (uIImageView != null) {
                id = R.id.tvName;
                TextView textView = ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    return new DialogFragmentWealthUpgradeBinding((ConstraintLayout) view, imageView, uIImageView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.parent;
    }

    public DialogFragmentWealthUpgradeBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull UIImageView uIImageView, @NonNull TextView textView) {
        this.parent = constraintLayout;
        this.ivBg = imageView;
        this.ivHead = uIImageView;
        this.tvName = textView;
    }
}
