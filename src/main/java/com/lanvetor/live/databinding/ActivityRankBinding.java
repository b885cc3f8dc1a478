/*
 * Binds the rank screen layout to typed fields. inflate builds the tree from
 * R.layout.activity_rank, adds it to a parent when asked, and hands the root to bind. bind can
 * also be called on its own with a tree inflated elsewhere. It looks up each required child by id
 * in a fixed order, stops at the first id it cannot find, and reports that id by name in the
 * exception.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.lanvetor.live.R;

/**
 * Holds typed references to the views of R.layout.activity_rank. When built through bind, rootView
 * and main are the same LinearLayout.
 */
public final class ActivityRankBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView leftBack;

    @NonNull
    public final LinearLayout main;

    @NonNull
    public final ViewPager page;

    @NonNull
    public final DslTabLayout tab;

    @NonNull
    public final LinearLayout topLayout;

    /**
     * Stores the given views as they are and checks nothing, so callers other than bind must pass
     * views from one tree themselves.
     */
    public ActivityRankBinding(@NonNull LinearLayout rootView, @NonNull ImageView leftBack,
            @NonNull LinearLayout main, @NonNull ViewPager page, @NonNull DslTabLayout tab,
            @NonNull LinearLayout topLayout) {
        this.rootView = rootView;
        this.leftBack = leftBack;
        this.main = main;
        this.page = page;
        this.tab = tab;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout parameters are built for it, but attaching is
        // left to the next lines. With attachToParent true the parent must not be null, since
        // addView is called on it.
        View root = inflater.inflate(R.layout.activity_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRankBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so breaking out of the block leaves it
        // on the view that was not found.
        int id;
        missingId: {
            id = R.id.leftBack;
            // findChildViewById searches only the children of rootView. A view with this id but
            // another class throws ClassCastException here instead of taking the missing-id path.
            ImageView leftBack = ViewBindings.findChildViewById(rootView, id);
            if (leftBack == null) {
                break missingId;
            }
            // main is the root itself, so no lookup is made. A root that is not a
            // LinearLayout fails here with ClassCastException.
            LinearLayout main = (LinearLayout) rootView;
            id = R.id.page;
            ViewPager page = ViewBindings.findChildViewById(rootView, id);
            if (page == null) {
                break missingId;
            }
            id = R.id.tab;
            DslTabLayout tab = ViewBindings.findChildViewById(rootView, id);
            if (tab == null) {
                break missingId;
            }
            id = R.id.topLayout;
            LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            return new ActivityRankBinding((LinearLayout) rootView, leftBack,
                    main, page, tab, topLayout);
        }
        // For example, a tree without the tab view ends here with id R.id.tab, and getResourceName
        // gives its package:id/tab form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
