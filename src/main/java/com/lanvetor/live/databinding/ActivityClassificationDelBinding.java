/*
 * View binding for the activity_classification_del layout, exposing the root, a ViewPager2 page, a
 * DslTabLayout tab and the nested title bar binding. bind resolves page, tab and titleBar by id in
 * that order and throws on the first one that is missing. The root field is the root view itself.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.lanvetor.live.R;

public final class ActivityClassificationDelBinding implements ViewBinding
{
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ViewPager2 page;

    @NonNull
    public final DslTabLayout tab;

    @NonNull
    public final ViewTitleBarBinding titleBar;

    public ActivityClassificationDelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
                                             @NonNull ViewPager2 page, @NonNull DslTabLayout tab,
                                             @NonNull ViewTitleBarBinding titleBar)
    {
        this.rootView = rootView;
        this.root = root;
        this.page = page;
        this.tab = tab;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static ActivityClassificationDelBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityClassificationDelBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent)
    {
        // Inflated detached so bind always gets the layout root; the root is added to the parent
        // afterwards only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_classification_del, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityClassificationDelBinding bind(@NonNull View rootView)
    {
        int id;
        missingId:
        {
            // Same object as rootView; the cast throws ClassCastException if the layout's root is
            // another view type.
            LinearLayout root = (LinearLayout) rootView;

            // Each lookup sets id first, so on failure id holds exactly the id that was not found.
            id = R.id.page;
            ViewPager2 page = ViewBindings.findChildViewById(rootView, id);
            if (page == null)
                break missingId;

            id = R.id.tab;
            DslTabLayout tab = ViewBindings.findChildViewById(rootView, id);
            if (tab == null)
                break missingId;

            // The title bar is required like the other views; only after it is found is it wrapped
            // in its own binding.
            id = R.id.titleBar;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null)
                break missingId;
            ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

            return new ActivityClassificationDelBinding((LinearLayout) rootView, root, page, tab,
                    binding_titleBar);
        }
        // The exception is a NullPointerException whose message ends with the resource name of the
        // missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
