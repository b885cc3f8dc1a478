/*
 * Binds a room password dialog rooted in a ConstraintLayout to eight children: a close image, a
 * TeenModePasswordView for entry, a button row, a spacer, cancel and sure buttons, a content
 * container and a title. bind() looks them up one by one in that order and returns a binding only
 * if all eight exist, and the first absent ID is reported in the thrown exception.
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

import me.ktx.helper.widget.TeenModePasswordView;
import me.ktx.helper.widget.alpha.UITextView;

public final class DialogInputRoomPwBinding implements ViewBinding {
    @NonNull
    public final ImageView btnClose;

    /**
     * Typed as TeenModePasswordView, so the view carrying this ID in the layout has to be that
     * class or a subclass for the assignment in bind() to succeed.
     */
    @NonNull
    public final TeenModePasswordView etPassword;

    @NonNull
    public final LinearLayout llBtns;

    @NonNull
    public final ConstraintLayout parent;

    /**
     * Declared as a plain View, so callers get only the base View API for it.
     */
    @NonNull
    public final View spacer;

    @NonNull
    public final UITextView tvCancel;

    /**
     * Despite the tv prefix, this field is a LinearLayout, not a TextView, and code reaching it
     * must treat it as a container.
     */
    @NonNull
    public final LinearLayout tvContent;

    @NonNull
    public final UITextView tvSure;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public static DialogInputRoomPwBinding bind(@NonNull View view) {
        // Eight nested checks each set id first. If tvContent is missing, for example, the five
        // earlier lookups succeed, id ends as R.id.tvContent, and control falls to the throw.
        int id = R.id.btnClose;
        ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.etPassword;
            TeenModePasswordView teenModePasswordView = ViewBindings.findChildViewById(view, id);
            if (teenModePasswordView != null) {
                id = R.id.llBtns;
                LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
                if (linearLayout != null) {
                    id = R.id.spacer;
                    View spacerView = ViewBindings.findChildViewById(view, id);
                    if (spacerView != null) {
                        id = R.id.tvCancel;
                        UITextView uITextView = ViewBindings.findChildViewById(view, id);
                        if (uITextView != null) {
                            id = R.id.tvContent;
                            LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, id);
                            if (linearLayout2 != null) {
                                id = R.id.tvSure;
                                UITextView uITextView2 = ViewBindings.findChildViewById(view, id);
                                if (uITextView2 != null) {
                                    id = R.id.tvTitle;
                                    TextView textView = ViewBindings.findChildViewById(view, id);
                                    if (textView != null) {
                                        // Arguments follow the constructor's parameter order, and
                                        // because the two UITextViews and the two LinearLayouts
                                        // share types, misordering them would compile without
                                        // error.
                                        return new DialogInputRoomPwBinding((ConstraintLayout) view, imageView, teenModePasswordView, linearLayout, spacerView, uITextView, linearLayout2, uITextView2, textView);
                                    }
                                }
                            }
                        }
                    }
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

    public DialogInputRoomPwBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TeenModePasswordView teenModePasswordView, @NonNull LinearLayout linearLayout, @NonNull View view, @NonNull UITextView uITextView, @NonNull LinearLayout linearLayout2, @NonNull UITextView uITextView2, @NonNull TextView textView) {
        this.parent = constraintLayout;
        this.btnClose = imageView;
        this.etPassword = teenModePasswordView;
        this.llBtns = linearLayout;
        this.spacer = view;
        this.tvCancel = uITextView;
        this.tvContent = linearLayout2;
        this.tvSure = uITextView2;
        this.tvTitle = textView;
    }
}
