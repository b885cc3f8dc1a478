/*
 * View binding for the activity_classifcation layout. It holds the root, a RecyclerView named
 * page, a DslTabLayout with four tab text views, and a nested title bar binding. bind uses the
 * root view directly as the root field, then resolves the remaining views by id in a fixed order
 * and throws naming the first id it cannot find. Both inflate overloads end in bind.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.lanvetor.live.R;

public final class ActivityClassifcationBinding implements ViewBinding
{
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView page;

    @NonNull
    public final DslTabLayout tabLayout;

    @NonNull
    public final TextView chatTab;

    @NonNull
    public final TextView funTab;

    @NonNull
    public final TextView gameTab;

    @NonNull
    public final TextView hotTab;

    @NonNull
    public final ViewTitleBarBinding titleBar;

    public ActivityClassifcationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
                                         @NonNull RecyclerView page, @NonNull DslTabLayout tabLayout, @NonNull TextView chatTab,
                                         @NonNull TextView funTab, @NonNull TextView gameTab, @NonNull TextView hotTab,
                                         @NonNull ViewTitleBarBinding titleBar)
    {
        this.rootView = rootView;
        this.root = root;
        this.page = page;
        this.tabLayout = tabLayout;
        this.chatTab = chatTab;
        this.funTab = funTab;
        this.gameTab = gameTab;
        this.hotTab = hotTab;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static ActivityClassifcationBinding inflate(@NonNull LayoutInflater inflater)
    {
        // Convenience overload with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityClassifcationBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent)
    {
        // The parent is passed only to supply layout params; adding happens below, and a null
        // parent with attachToParent true would throw on addView.
        View root = inflater.inflate(R.layout.activity_classifcation, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityClassifcationBinding bind(@NonNull View rootView)
    {
        int id;
        missingId:
        {
            // The root field is the inflated root cast to LinearLayout, not a child lookup, so it
            // can never be reported missing.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.page;
            RecyclerView page = ViewBindings.findChildViewById(rootView, id);
            if (page == null)
                break missingId;

            // The tabLayout field comes from the view whose id is tab.
            id = R.id.tab;
            DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null)
                break missingId;

            // The four tab text views are each found by id among the root's descendants, and each
            // is required.
            id = R.id.tabItemChat;
            TextView chatTab = ViewBindings.findChildViewById(rootView, id);
            if (chatTab == null)
                break missingId;

            id = R.id.tabItemFun;
            TextView funTab = ViewBindings.findChildViewById(rootView, id);
            if (funTab == null)
                break missingId;

            id = R.id.tabItemGame;
            TextView gameTab = ViewBindings.findChildViewById(rootView, id);
            if (gameTab == null)
                break missingId;

            id = R.id.tabItemHot;
            TextView hotTab = ViewBindings.findChildViewById(rootView, id);
            if (hotTab == null)
                break missingId;

            // The title bar is looked up as a plain View and then handed to ViewTitleBarBinding,
            // which binds its own children.
            id = R.id.titleBar;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null)
                break missingId;
            ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

            // rootView and root receive the same view object.
            return new ActivityClassifcationBinding((LinearLayout) rootView, root, page,
                    tabLayout, chatTab, funTab, gameTab, hotTab, binding_titleBar);
        }
        // Reached only by a break; getResourceName turns the failed id into a readable name for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
