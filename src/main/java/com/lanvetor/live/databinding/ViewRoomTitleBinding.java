/*
 * Holds typed references to the views of the view_room_title layout, whose root is a
 * ConstraintLayout. inflate builds the view tree from that layout and hands the root to bind. bind
 * looks up nine child views by ID in a fixed order and stops at the first one it cannot find,
 * throwing a NullPointerException that names that ID. All fields are final and are set once by the
 * constructor, and rootView and rootLayout end up as the same ConstraintLayout. Callers that
 * inflated the layout themselves can call bind directly on its root.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;
import com.lanvetor.live.app.widget.UserNoView;

import me.ktx.helper.widget.MarqueeTextView;
import me.ktx.helper.widget.alpha.UIImageView;

@SuppressWarnings("unused")
public final class ViewRoomTitleBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; bind stores the same object in rootLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView roomHot;

    @NonNull
    public final UIImageView roomImg;

    @NonNull
    public final ImageView roomLike;

    @NonNull
    public final ImageView roomMore;

    @NonNull
    public final MarqueeTextView roomTitle;

    /**
     * Not a child lookup: bind fills this with the root itself, so it is the same object as
     * rootView.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tvRoomHot;

    @NonNull
    public final UserNoView tvRoomNo;

    /**
     * Looked up under R.id.ucrop_frame, so the field name and the layout ID differ in form.
     */
    @NonNull
    public final FrameLayout ucropFrame;

    @NonNull
    public final View view;

    public ViewRoomTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView roomHot,
                                @NonNull UIImageView roomImg, @NonNull ImageView roomLike,
                                @NonNull ImageView roomMore, @NonNull MarqueeTextView roomTitle,
                                @NonNull ConstraintLayout rootLayout, @NonNull TextView tvRoomHot,
                                @NonNull UserNoView tvRoomNo, @NonNull FrameLayout ucropFrame,
                                @NonNull View view) {
        this.rootView = rootView;
        this.roomHot = roomHot;
        this.roomImg = roomImg;
        this.roomLike = roomLike;
        this.roomMore = roomMore;
        this.roomTitle = roomTitle;
        this.rootLayout = rootLayout;
        this.tvRoomHot = tvRoomHot;
        this.tvRoomNo = tvRoomNo;
        this.ucropFrame = ucropFrame;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRoomTitleBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build the root's layout params from it; with
        // false the inflater does not add the root, and adding is left to the next step.
        View root = inflater.inflate(R.layout.view_room_title, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so that case needs a non-null parent
            // despite the @Nullable mark.
            parent.addView(root);
        }
        // bind runs after any attach, so if a child is missing the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    @NonNull
    public static ViewRoomTitleBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so breaking out of this labeled block leaves it
        // holding the ID of the first view not found; for example, if roomLike is absent, roomHot
        // and roomImg succeed, id is R.id.roomLike at the break, and the lookups from roomMore
        // onward never run.
        missingId: {
            id = R.id.roomHot;
            // findChildViewById searches below rootView and returns null on no match; the result
            // is cast to the declared ImageView, so a view of another class under this ID throws
            // ClassCastException instead of taking the break.
            ImageView roomHot = ViewBindings.findChildViewById(rootView, id);
            if (roomHot == null) {
                break missingId;
            }

            id = R.id.roomImg;
            UIImageView roomImg = ViewBindings.findChildViewById(rootView, id);
            if (roomImg == null) {
                break missingId;
            }

            id = R.id.roomLike;
            ImageView roomLike = ViewBindings.findChildViewById(rootView, id);
            if (roomLike == null) {
                break missingId;
            }

            id = R.id.roomMore;
            ImageView roomMore = ViewBindings.findChildViewById(rootView, id);
            if (roomMore == null) {
                break missingId;
            }

            id = R.id.roomTitle;
            MarqueeTextView roomTitle = ViewBindings.findChildViewById(rootView, id);
            if (roomTitle == null) {
                break missingId;
            }

            // The root itself fills rootLayout; the cast throws ClassCastException if the root is
            // not a ConstraintLayout, before the remaining four lookups run.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.tvRoomHot;
            TextView tvRoomHot = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomHot == null) {
                break missingId;
            }

            id = R.id.tvRoomNo;
            UserNoView tvRoomNo = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomNo == null) {
                break missingId;
            }

            id = R.id.ucrop_frame;
            FrameLayout ucropFrame = ViewBindings.findChildViewById(rootView, id);
            if (ucropFrame == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned non-null views.
            return new ViewRoomTitleBinding((ConstraintLayout) rootView, roomHot, roomImg, roomLike,
                    roomMore, roomTitle, rootLayout, tvRoomHot, tvRoomNo, ucropFrame, view);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the layout ID rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
