/*
 * Holds typed references to the views of an evaluation dialog whose root is a UILinearLayout: a
 * close image, an OK text, a sign input, a rating bar and a status text. bind() looks each child
 * up by ID in a fixed order and either returns a fully populated binding or throws on the first
 * absent child.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.CustomRatingBar;
import me.ktx.helper.widget.alpha.UILinearLayout;
import me.ktx.helper.widget.alpha.UITextView;

public final class DialogEvaluationPlayBinding implements ViewBinding {
    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final UITextView btnOk;

    @NonNull
    public final EditText etSign;

    @NonNull
    public final UILinearLayout parent;

    @NonNull
    public final CustomRatingBar ratingBar;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final UILinearLayout vip;

    @NonNull
    public static DialogEvaluationPlayBinding bind(@NonNull View view) {
        // id is reassigned before every lookup, so when one fails the exception at the end names
        // the ID that was actually missing.
        int id = R.id.btnClose;
        ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.btnOk;
            UITextView uITextView = ViewBindings.findChildViewById(view, id);
            if (uITextView != null) {
                id = R.id.etSign;
                EditText editText = ViewBindings.findChildViewById(view, id);
                if (editText != null) {
                    // The cast happens only after the first three lookups succeed, so a root of
                    // another type throws ClassCastException instead of the missing-view error.
                    UILinearLayout uILinearLayout = (UILinearLayout) view;
                    id = R.id.ratingBar;
                    CustomRatingBar customRatingBar = ViewBindings.findChildViewById(view, id);
                    if (customRatingBar != null) {
                        id = R.id.tvStatus;
                        TextView textView = ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            // The same root object fills both the parent and vip parameters, so
                            // getRoot() and vip return one view.
                            return new DialogEvaluationPlayBinding(uILinearLayout, imageView, uITextView, editText, uILinearLayout, customRatingBar, textView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public UILinearLayout getRoot() {
        return this.parent;
    }

    public DialogEvaluationPlayBinding(@NonNull UILinearLayout uILinearLayout, @NonNull ImageView imageView, @NonNull UITextView uITextView, @NonNull EditText editText, @NonNull UILinearLayout uILinearLayout2, @NonNull CustomRatingBar customRatingBar, @NonNull TextView textView) {
        this.parent = uILinearLayout;
        this.btnClose = imageView;
        this.btnOk = uITextView;
        this.etSign = editText;
        this.vip = uILinearLayout2;
        this.ratingBar = customRatingBar;
        this.tvStatus = textView;
    }
}
