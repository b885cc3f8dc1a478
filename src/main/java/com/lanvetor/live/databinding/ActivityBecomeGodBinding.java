/*
 * View binding for the activity_become_god layout. It either inflates the layout or wraps an
 * already inflated root, and exposes typed references to the layout's child views. bind looks up
 * each required view by id in a fixed order, wraps the nested title bar in its own binding, and
 * throws if any view is absent. inflate always inflates detached and adds the root to the parent
 * itself only when asked.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanvetor.live.R;

public final class ActivityBecomeGodBinding implements ViewBinding
{
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout main;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final ViewTitleBarBinding titleBar;

    @NonNull
    public final ImageView type1Image;

    @NonNull
    public final ImageView type2Image;

    @NonNull
    public final ImageView type3Image;

    @NonNull
    public final ImageView view1Image;

    @NonNull
    public final ImageView view2Image;

    public ActivityBecomeGodBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout main,
                                     @NonNull ViewPager2 pager, @NonNull ViewTitleBarBinding titleBar, @NonNull ImageView type1Image,
                                     @NonNull ImageView type2Image, @NonNull ImageView type3Image, @NonNull ImageView view1Image,
                                     @NonNull ImageView view2Image)
    {
        this.rootView = rootView;
        this.main = main;
        this.pager = pager;
        this.titleBar = titleBar;
        this.type1Image = type1Image;
        this.type2Image = type2Image;
        this.type3Image = type3Image;
        this.view1Image = view1Image;
        this.view2Image = view2Image;
    }

    @Override
    @NonNull
    public FrameLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static ActivityBecomeGodBinding inflate(@NonNull LayoutInflater inflater)
    {
        // Inflates without a parent, so the root gets no layout params generated for a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBecomeGodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent)
    {
        // Inflating with attachToParent false and adding afterwards lets the parent's layout
        // params be generated while bind still receives the layout root rather than the parent;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_become_god, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityBecomeGodBinding bind(@NonNull View rootView)
    {
        int id;
        // The labelled block runs the lookups in order; the first null breaks out with id still
        // holding the missing view's id for the error message.
        missingId:
        {
            id = R.id.main;
            LinearLayout main = ViewBindings.findChildViewById(rootView, id);
            if (main == null)
                break missingId;

            // The pager field is taken from the view whose id is page.
            id = R.id.page;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null)
                break missingId;

            id = R.id.title_bar;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null)
                break missingId;
            // The title bar is stored as a ViewTitleBarBinding rather than a plain view, so
            // callers reach its children through that binding.
            ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

            id = R.id.type_1;
            ImageView type1Image = ViewBindings.findChildViewById(rootView, id);
            if (type1Image == null)
                break missingId;

            id = R.id.type_2;
            ImageView type2Image = ViewBindings.findChildViewById(rootView, id);
            if (type2Image == null)
                break missingId;

            id = R.id.type_3;
            ImageView type3Image = ViewBindings.findChildViewById(rootView, id);
            if (type3Image == null)
                break missingId;

            id = R.id.view_1;
            ImageView view1Image = ViewBindings.findChildViewById(rootView, id);
            if (view1Image == null)
                break missingId;

            id = R.id.view_2;
            ImageView view2Image = ViewBindings.findChildViewById(rootView, id);
            if (view2Image == null)
                break missingId;

            // The root is cast to FrameLayout, so a layout with a different root type throws
            // ClassCastException here.
            return new ActivityBecomeGodBinding((FrameLayout) rootView, main, pager, binding_titleBar,
                    type1Image, type2Image, type3Image, view1Image, view2Image);
        }
        // Resolves the failed id to its resource name, in the package:id/view_1 form, so the
        // exception names the view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
