/*
 * Holds typed references to the views of a VIP upgrade dialog whose root is a ConstraintLayout: a
 * background image, a content row and three text views. bind() resolves the five children by ID in
 * declaration order and returns a binding only when every one is present.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

public final class DialogFragmentVipUpgradeBinding implements ViewBinding {
    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final ConstraintLayout parent;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRoom;

    @NonNull
    public final TextView tvThings;

    @NonNull
    public static DialogFragmentVipUpgradeBinding bind(@NonNull View view) {
        // Each lookup stores its ID first, so a failure at tvRoom leaves id equal to R.id.tvRoom
        // and the message reports that name.
        int id = R.id.ivBg;
        ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.llContent;
            LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
            if (linearLayout != null) {
                id = R.id.tvName;
                TextView textView = ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.tvRoom;
                    TextView textView2 = ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        id = R.id.tvThings;
                        TextView textView3 = ViewBindings.findChildViewById(view, id);
                        if (textView3 != null) {
                            // The root is cast without an instanceof check, so passing a view that
                            // is not a ConstraintLayout throws ClassCastException after all
                            // children are found.
                            return new DialogFragmentVipUpgradeBinding((ConstraintLayout) view, imageView, linearLayout, textView, textView2, textView3);
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer ID into its package:type/entry resource name for the
        // message, and the exception type is NullPointerException even though nothing was
        // dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.parent;
    }

    public DialogFragmentVipUpgradeBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.parent = constraintLayout;
        this.ivBg = imageView;
        this.llContent = linearLayout;
        this.tvName = textView;
        this.tvRoom = textView2;
        this.tvThings = textView3;
    }
}
