/*
 * Binds the view_room_world layout, a ConstraintLayout root holding btnOk, content, line, name and
 * title, to final typed fields. inflate builds the tree and passes its root to bind. bind checks
 * those five views in that order, stops at the first ID it cannot find below the root, and reports
 * it by resource name in a NullPointerException. rootLayout is set to the root instead of being
 * looked up, so it matches rootView.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UITextView;

@SuppressWarnings("unused")
public final class ViewRoomWorldBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final UITextView btnOk;

    @NonNull
    public final TextView content;

    @NonNull
    public final LinearLayout line;

    @NonNull
    public final TextView name;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView title;

    public ViewRoomWorldBinding(@NonNull ConstraintLayout rootView, @NonNull UITextView btnOk,
                                @NonNull TextView content, @NonNull LinearLayout line,
                                @NonNull TextView name, @NonNull ConstraintLayout rootLayout,
                                @NonNull ImageView title) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.content = content;
        this.line = line;
        this.name = name;
        this.rootLayout = rootLayout;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRoomWorldBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; the root is not attached here, whatever
        // attachToParent says.
        View root = inflater.inflate(R.layout.view_room_world, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, as addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRoomWorldBinding bind(@NonNull View rootView) {
        int id;
        // The only ways out of this block are the return and a break; a break leaves id set to the
        // missing view, for instance R.id.line when content was found and line was not.
        missingId: {
            id = R.id.btnOk;
            UITextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.line;
            // Declared as LinearLayout, so a view of another class under R.id.line fails the
            // implicit cast instead of returning null.
            LinearLayout line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // The root itself, cast only after four lookups have succeeded; a non-ConstraintLayout
            // root throws ClassCastException here.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.title;
            ImageView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ViewRoomWorldBinding((ConstraintLayout) rootView, btnOk, content, line, name,
                    rootLayout, title);
        }
        // The message carries only the first missing ID; views after it in the order were not
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
