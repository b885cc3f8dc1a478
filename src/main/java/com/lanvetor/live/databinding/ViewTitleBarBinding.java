/*
 * Wraps a Toolbar root and three required children, found under the IDs btnBack, layoutRightIcon
 * and textTitle, in final fields. There is no inflate here, so callers pass an existing root to
 * bind, which throws a NullPointerException naming the first child it cannot find. rootView and
 * toolBar end up holding the same Toolbar.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.MarqueeTextView;

@SuppressWarnings("unused")
public final class ViewTitleBarBinding implements ViewBinding {
    @NonNull
    public final Toolbar rootView;

    @NonNull
    public final ImageView btnBack;

    /**
     * Found under R.id.layoutRightIcon, not an ID named after the field.
     */
    @NonNull
    public final LinearLayout rightLayout;

    /**
     * Found under R.id.textTitle, so renaming either side needs the lookup in bind kept in step.
     */
    @NonNull
    public final MarqueeTextView tvTitle;

    @NonNull
    public final Toolbar toolBar;

    public ViewTitleBarBinding(@NonNull Toolbar rootView, @NonNull ImageView btnBack,
                               @NonNull LinearLayout rightLayout,
                               @NonNull MarqueeTextView tvTitle, @NonNull Toolbar toolBar) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.rightLayout = rightLayout;
        this.tvTitle = tvTitle;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTitleBarBinding bind(@NonNull View rootView) {
        int id;
        // btnBack, rightLayout and tvTitle are required, in that order. id is set before
        // each lookup, so a break leaves it naming the absent view.
        missingId: {
            id = R.id.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.layoutRightIcon;
            LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            id = R.id.textTitle;
            MarqueeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Cast runs after all three children are found, so a non-Toolbar root with those
            // children throws ClassCastException here rather than the missing-ID error.
            Toolbar toolBar = (Toolbar) rootView;

            return new ViewTitleBarBinding((Toolbar) rootView, btnBack, rightLayout, tvTitle,
                    toolBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
