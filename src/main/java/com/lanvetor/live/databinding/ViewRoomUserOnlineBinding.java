/*
 * Holds typed references to the views of the view_room_user_online layout, rooted at a
 * ConstraintLayout. inflate creates the tree and passes its root to bind. bind finds imgOnlineBg,
 * imgOnlineHead and tvOnlineName by ID in that order and throws a NullPointerException naming the
 * first one missing. rootLayout is not looked up but set to the root, so it and rootView are one
 * view.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UIImageView;

@SuppressWarnings("unused")
public final class ViewRoomUserOnlineBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgOnlineBg;

    @NonNull
    public final UIImageView imgOnlineHead;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tvOnlineName;

    public ViewRoomUserOnlineBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ImageView imgOnlineBg,
                                     @NonNull UIImageView imgOnlineHead,
                                     @NonNull ConstraintLayout rootLayout,
                                     @NonNull TextView tvOnlineName) {
        this.rootView = rootView;
        this.imgOnlineBg = imgOnlineBg;
        this.imgOnlineHead = imgOnlineHead;
        this.rootLayout = rootLayout;
        this.tvOnlineName = tvOnlineName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRoomUserOnlineBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // parent supplies layout params only; the inflater is told not to attach, whatever
        // attachToParent says.
        View root = inflater.inflate(R.layout.view_room_user_online, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, since addView is called on it
            // directly.
            parent.addView(root);
        }
        // The root is attached before binding, so if bind throws, parent keeps the added view.
        return bind(root);
    }

    @NonNull
    public static ViewRoomUserOnlineBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first; with imgOnlineHead absent, for example, the block exits with
        // id equal to R.id.imgOnlineHead and tvOnlineName is never searched.
        missingId: {
            id = R.id.imgOnlineBg;
            ImageView imgOnlineBg = ViewBindings.findChildViewById(rootView, id);
            if (imgOnlineBg == null) {
                break missingId;
            }

            id = R.id.imgOnlineHead;
            UIImageView imgOnlineHead = ViewBindings.findChildViewById(rootView, id);
            if (imgOnlineHead == null) {
                break missingId;
            }

            // Casting the root fails with ClassCastException if the layout's root is not a
            // ConstraintLayout; this happens between the second and third lookups.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.tvOnlineName;
            TextView tvOnlineName = ViewBindings.findChildViewById(rootView, id);
            if (tvOnlineName == null) {
                break missingId;
            }

            return new ViewRoomUserOnlineBinding((ConstraintLayout) rootView, imgOnlineBg, imgOnlineHead,
                    rootLayout, tvOnlineName);
        }
        // Runs only after a break, when id still holds the missing view's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
