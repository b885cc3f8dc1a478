/*
 * Binds the voice room layout, R.layout.activity_voice_room, to typed fields, among them several
 * room view classes, a ComposeView and a DanMuView. inflate creates the tree and hands its root to
 * bind. bind runs 14 id lookups in declaration order and takes the root itself as rootLayout. It
 * stops at the first id it cannot find with a NullPointerException naming it; when it succeeds,
 * all 16 fields are filled.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.anbetter.danmuku.DanMuView;
import com.angcyo.tablayout.DslTabLayout;
import com.lanvetor.live.R;
import com.lanvetor.live.ui.room.view.GiftEffectView;
import com.lanvetor.live.ui.room.view.RoomActivityListView;
import com.lanvetor.live.ui.room.view.RoomBottomView;
import com.lanvetor.live.ui.room.view.RoomTitleView;
import com.lanvetor.live.ui.room.view.RoomWorldView;

public final class ActivityVoiceRoomBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoomBottomView bottomView;

    /**
     * Declared as a plain View, so any view class in the layout satisfies the lookup, and callers
     * get only View members without a cast.
     */
    @NonNull
    public final View chatline;

    @NonNull
    public final FrameLayout gameContainer;

    @NonNull
    public final GiftEffectView giftEffectView;

    @NonNull
    public final ImageView ivRoomBackground;

    @NonNull
    public final ImageView ivRoomUpActivt;

    @NonNull
    public final LinearLayout llChat;

    /**
     * Typed as RoomActivityListView; the layout must use that class or a subclass under this id.
     */
    @NonNull
    public final RoomActivityListView llRoomUpActivt;

    /**
     * The same object as rootView after bind, because the root is cast rather than searched for.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final DslTabLayout recyclerTab;

    @NonNull
    public final RoomWorldView roomWorldView;

    @NonNull
    public final DanMuView scrollingView;

    /**
     * A ComposeView that hosts Compose content inside this view tree; bind only finds it and sets
     * no content.
     */
    @NonNull
    public final ComposeView seatView;

    @NonNull
    public final RoomTitleView titleView;

    @NonNull
    public final ViewPager2 vpMessage;

    /**
     * Stores references only. The parameter order matches the field declarations and the argument
     * order in bind.
     */
    public ActivityVoiceRoomBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoomBottomView bottomView, @NonNull View chatline,
            @NonNull FrameLayout gameContainer, @NonNull GiftEffectView giftEffectView,
            @NonNull ImageView ivRoomBackground, @NonNull ImageView ivRoomUpActivt,
            @NonNull LinearLayout llChat, @NonNull RoomActivityListView llRoomUpActivt,
            @NonNull ConstraintLayout rootLayout, @NonNull DslTabLayout recyclerTab,
            @NonNull RoomWorldView roomWorldView, @NonNull DanMuView scrollingView,
            @NonNull ComposeView seatView, @NonNull RoomTitleView titleView,
            @NonNull ViewPager2 vpMessage) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.chatline = chatline;
        this.gameContainer = gameContainer;
        this.giftEffectView = giftEffectView;
        this.ivRoomBackground = ivRoomBackground;
        this.ivRoomUpActivt = ivRoomUpActivt;
        this.llChat = llChat;
        this.llRoomUpActivt = llRoomUpActivt;
        this.rootLayout = rootLayout;
        this.recyclerTab = recyclerTab;
        this.roomWorldView = roomWorldView;
        this.scrollingView = scrollingView;
        this.seatView = seatView;
        this.titleView = titleView;
        this.vpMessage = vpMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVoiceRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root stays detached and its layout_ attributes are not turned into
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVoiceRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout parameters for that
        // parent type, while attaching is done below. attachToParent true with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.activity_voice_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVoiceRoomBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a break it names the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.bottomView;
            // Custom view classes are checked only by the cast at each assignment. A view with the
            // right id but another class throws ClassCastException rather than the missing-id
            // exception.
            RoomBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }
            id = R.id.chatline;
            View chatline = ViewBindings.findChildViewById(rootView, id);
            if (chatline == null) {
                break missingId;
            }
            id = R.id.gameContainer;
            FrameLayout gameContainer = ViewBindings.findChildViewById(rootView, id);
            if (gameContainer == null) {
                break missingId;
            }
            id = R.id.giftEffectView;
            GiftEffectView giftEffectView = ViewBindings.findChildViewById(rootView, id);
            if (giftEffectView == null) {
                break missingId;
            }
            id = R.id.ivRoomBackground;
            ImageView ivRoomBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivRoomBackground == null) {
                break missingId;
            }
            id = R.id.ivRoomUpActivt;
            ImageView ivRoomUpActivt = ViewBindings.findChildViewById(rootView, id);
            if (ivRoomUpActivt == null) {
                break missingId;
            }
            id = R.id.llChat;
            LinearLayout llChat = ViewBindings.findChildViewById(rootView, id);
            if (llChat == null) {
                break missingId;
            }
            id = R.id.llRoomUpActivt;
            RoomActivityListView llRoomUpActivt = ViewBindings.findChildViewById(rootView, id);
            if (llRoomUpActivt == null) {
                break missingId;
            }
            // Not a lookup: findChildViewById searches only the root's descendants, so the root is
            // cast to ConstraintLayout directly.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            id = R.id.recyclerTab;
            DslTabLayout recyclerTab = ViewBindings.findChildViewById(rootView, id);
            if (recyclerTab == null) {
                break missingId;
            }
            id = R.id.roomWorldView;
            RoomWorldView roomWorldView = ViewBindings.findChildViewById(rootView, id);
            if (roomWorldView == null) {
                break missingId;
            }
            id = R.id.scrollingView;
            DanMuView scrollingView = ViewBindings.findChildViewById(rootView, id);
            if (scrollingView == null) {
                break missingId;
            }
            id = R.id.seatView;
            // The ComposeView is found like any other view; what it shows is not set up here.
            ComposeView seatView = ViewBindings.findChildViewById(rootView, id);
            if (seatView == null) {
                break missingId;
            }
            id = R.id.titleView;
            RoomTitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.vpMessage;
            ViewPager2 vpMessage = ViewBindings.findChildViewById(rootView, id);
            if (vpMessage == null) {
                break missingId;
            }

            // Reached only after all 14 lookups succeed; rootView and rootLayout both receive the
            // cast root.
            return new ActivityVoiceRoomBinding((ConstraintLayout) rootView, bottomView, chatline,
                    gameContainer, giftEffectView, ivRoomBackground, ivRoomUpActivt, llChat,
                    llRoomUpActivt, rootLayout, recyclerTab, roomWorldView, scrollingView, seatView,
                    titleView, vpMessage);
        }
        // Example: with no vpMessage in the tree, the other 13 views are found first, id is
        // R.id.vpMessage, and the message ends with its package:id/vpMessage resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
