/*
 * Binds the view_user_no layout, rooted at a LinearLayout, to final fields for flShowId,
 * ivShowIdBg, ivShowIdCopy, tvNameId and tvShowIdNum. inflate creates the tree and hands its root
 * to bind. bind finds the five children in that order and throws a NullPointerException naming the
 * first missing ID. rootLayout is filled with the root rather than looked up, so it equals
 * rootView.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

@SuppressWarnings("unused")
public final class ViewUserNoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout flShowId;

    @NonNull
    public final ImageView ivShowIdBg;

    @NonNull
    public final ImageView ivShowIdCopy;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tvNameId;

    @NonNull
    public final TextView tvShowIdNum;

    public ViewUserNoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flShowId,
                             @NonNull ImageView ivShowIdBg, @NonNull ImageView ivShowIdCopy,
                             @NonNull LinearLayout rootLayout, @NonNull TextView tvNameId,
                             @NonNull TextView tvShowIdNum) {
        this.rootView = rootView;
        this.flShowId = flShowId;
        this.ivShowIdBg = ivShowIdBg;
        this.ivShowIdCopy = ivShowIdCopy;
        this.rootLayout = rootLayout;
        this.tvNameId = tvNameId;
        this.tvShowIdNum = tvShowIdNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewUserNoBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, using parent only to build layout params for the root.
        View root = inflater.inflate(R.layout.view_user_no, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, which needs a non-null parent; it happens
            // before bind, so a failed bind leaves the view attached.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewUserNoBinding bind(@NonNull View rootView) {
        int id;
        // With flShowId and ivShowIdBg present but ivShowIdCopy absent, the break leaves id at
        // R.id.ivShowIdCopy; the root cast and the two TextView lookups are skipped.
        missingId: {
            id = R.id.flShowId;
            FrameLayout flShowId = ViewBindings.findChildViewById(rootView, id);
            if (flShowId == null) {
                break missingId;
            }

            id = R.id.ivShowIdBg;
            ImageView ivShowIdBg = ViewBindings.findChildViewById(rootView, id);
            if (ivShowIdBg == null) {
                break missingId;
            }

            id = R.id.ivShowIdCopy;
            ImageView ivShowIdCopy = ViewBindings.findChildViewById(rootView, id);
            if (ivShowIdCopy == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout, after the first
            // three lookups have passed.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.tvNameId;
            TextView tvNameId = ViewBindings.findChildViewById(rootView, id);
            if (tvNameId == null) {
                break missingId;
            }

            id = R.id.tvShowIdNum;
            TextView tvShowIdNum = ViewBindings.findChildViewById(rootView, id);
            if (tvShowIdNum == null) {
                break missingId;
            }

            return new ViewUserNoBinding((LinearLayout) rootView, flShowId, ivShowIdBg,
                    ivShowIdCopy, rootLayout, tvNameId, tvShowIdNum);
        }
        // getResourceName gives the package:type/name string for id, which the message uses
        // instead of the raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
