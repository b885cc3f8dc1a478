/*
 * Binds the search screen layout, R.layout.activity_search, to typed view fields. Both inflate
 * overloads end in bind, which fetches ten views: nine by id lookup, in the order the fields are
 * declared, plus the root itself as rootLayout. The first id it cannot find stops the lookups and
 * is reported by name in a NullPointerException. Otherwise every field is filled and none is null.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UITextView;

/**
 * Every field is public and final, so one instance stays tied to the tree it was bound to; a new
 * tree needs a new bind call.
 */
public final class ActivitySearchBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView clearHistory;

    @NonNull
    public final ImageView clearSearch;

    @NonNull
    public final RecyclerView history;

    @NonNull
    public final ImageView leftBack;

    /**
     * When built through bind this is the same object as rootView, because the root is cast rather
     * than searched for.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ViewPager2 page;

    @NonNull
    public final UITextView searchBtn;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final LinearLayout searchLayout;

    @NonNull
    public final LinearLayout searchLayout2;

    public ActivitySearchBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView clearHistory, @NonNull ImageView clearSearch,
            @NonNull RecyclerView history, @NonNull ImageView leftBack,
            @NonNull RelativeLayout rootLayout, @NonNull ViewPager2 page,
            @NonNull UITextView searchBtn, @NonNull EditText searchInput,
            @NonNull LinearLayout searchLayout, @NonNull LinearLayout searchLayout2) {
        this.rootView = rootView;
        this.clearHistory = clearHistory;
        this.clearSearch = clearSearch;
        this.history = history;
        this.leftBack = leftBack;
        this.rootLayout = rootLayout;
        this.page = page;
        this.searchBtn = searchBtn;
        this.searchInput = searchInput;
        this.searchLayout = searchLayout;
        this.searchLayout2 = searchLayout2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent means the root gets no layout parameters from a container and
        // is not attached to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. Adding the view is done by addView only when
        // attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        // The labeled block gives a single way out on failure. Each check breaks out with id still
        // set to the view it looked for, and only a full pass reaches the return inside.
        int id;
        missingId: {
            id = R.id.clearHistory;
            ImageView clearHistory = ViewBindings.findChildViewById(rootView, id);
            if (clearHistory == null) {
                break missingId;
            }
            id = R.id.clearSearch;
            ImageView clearSearch = ViewBindings.findChildViewById(rootView, id);
            if (clearSearch == null) {
                break missingId;
            }
            id = R.id.history;
            RecyclerView history = ViewBindings.findChildViewById(rootView, id);
            if (history == null) {
                break missingId;
            }
            id = R.id.leftBack;
            ImageView leftBack = ViewBindings.findChildViewById(rootView, id);
            if (leftBack == null) {
                break missingId;
            }
            // The root is taken as rootLayout without a lookup because findChildViewById searches
            // only below rootView. A root of any other class throws ClassCastException.
            RelativeLayout rootLayout = (RelativeLayout) rootView;
            id = R.id.page;
            ViewPager2 page = ViewBindings.findChildViewById(rootView, id);
            if (page == null) {
                break missingId;
            }
            id = R.id.searchBtn;
            // The layout must use UITextView for this id; a plain TextView under it fails the cast
            // at this assignment.
            UITextView searchBtn = ViewBindings.findChildViewById(rootView, id);
            if (searchBtn == null) {
                break missingId;
            }
            id = R.id.searchInput;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }
            id = R.id.searchLayout;
            LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }
            id = R.id.searchLayout2;
            LinearLayout searchLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout2 == null) {
                break missingId;
            }

            return new ActivitySearchBinding((RelativeLayout) rootView, clearHistory, clearSearch,
                    history, leftBack, rootLayout, page, searchBtn, searchInput, searchLayout,
                    searchLayout2);
        }
        // Example: if searchInput is absent, every earlier lookup succeeded, id is
        // R.id.searchInput, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
