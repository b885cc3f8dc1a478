/*
 * Binds a dialog rooted in a ConstraintLayout to a button row, two UITextView buttons named cancel
 * and sure, a content text and a title text. bind() walks the five children in a fixed order and
 * throws on the first that cannot be found.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UITextView;

public final class DialogGetPkRoomBinding implements ViewBinding {
    @NonNull
    public final LinearLayout llBtns;

    @NonNull
    public final ConstraintLayout parent;

    @NonNull
    public final UITextView tvCancel;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final UITextView tvSure;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public static DialogGetPkRoomBinding bind(@NonNull View view) {
        // Each nested if runs only when the previous lookup succeeded, so at most one lookup fails
        // per call, and id then holds that ID.
        int id = R.id.llBtns;
        LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.tvCancel;
            UITextView uITextView = ViewBindings.findChildViewById(view, id);
            if (uITextView != null) {
                id = R.id.tvContent;
                TextView textView = ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.tvSure;
                    // This is a second UITextView lookup. tvCancel and tvSure share a type, so
                    // only their IDs keep them apart, and swapping them in the constructor call
                    // would still compile.
                    UITextView uITextView2 = ViewBindings.findChildViewById(view, id);
                    if (uITextView2 != null) {
                        id = R.id.tvTitle;
                        TextView textView2 = ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            return new DialogGetPkRoomBinding((ConstraintLayout) view, linearLayout, uITextView, textView, uITextView2, textView2);
                        }
                    }
                }
            }
        }
        // This line is reached from any failed lookup, and in that case the root cast on the
        // success path is never attempted.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.parent;
    }

    public DialogGetPkRoomBinding(@NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout, @NonNull UITextView uITextView, @NonNull TextView textView, @NonNull UITextView uITextView2, @NonNull TextView textView2) {
        this.parent = constraintLayout;
        this.llBtns = linearLayout;
        this.tvCancel = uITextView;
        this.tvContent = textView;
        this.tvSure = uITextView2;
        this.tvTitle = textView2;
    }
}
