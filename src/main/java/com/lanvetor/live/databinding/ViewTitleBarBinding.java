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

/**
 * This binding offers no inflate. Callers bind an already inflated view, which must be a Toolbar.
 */
@SuppressWarnings("unused")
public final class ViewTitleBarBinding implements ViewBinding {
    @NonNull
    public final Toolbar rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final LinearLayout layoutRightIcon;

    @NonNull
    public final MarqueeTextView textTitle;

    /**
     * This is the same Toolbar as rootView, derived by casting the root.
     */
    @NonNull
    public final Toolbar rootLayout;

    public ViewTitleBarBinding(@NonNull Toolbar rootView, @NonNull ImageView btnBack,
                               @NonNull LinearLayout layoutRightIcon,
                               @NonNull MarqueeTextView textTitle, @NonNull Toolbar rootLayout) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.layoutRightIcon = layoutRightIcon;
        this.textTitle = textTitle;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTitleBarBinding bind(@NonNull View rootView) {
        int id;
        // btnBack, layoutRightIcon and textTitle are required, in that order. id is set before
        // each lookup, so a break leaves it naming the absent view.
        missingId: {
            id = R.id.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.layoutRightIcon;
            LinearLayout layoutRightIcon = ViewBindings.findChildViewById(rootView, id);
            if (layoutRightIcon == null) {
                break missingId;
            }

            id = R.id.textTitle;
            MarqueeTextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // This runs only after all three children are found. A root that is not a Toolbar then
            // fails with ClassCastException.
            Toolbar rootLayout = (Toolbar) rootView;

            return new ViewTitleBarBinding((Toolbar) rootView, btnBack, layoutRightIcon, textTitle,
                    rootLayout);
        }
        // The message names only the first missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
