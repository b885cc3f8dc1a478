/*
 * View binding for the activity_chat_main layout, exposing its root LinearLayout and the
 * containerActivity frame. Only containerActivity is looked up by id. rootLayout is the root
 * itself, so rootView and rootLayout refer to the same view. inflate inflates detached, optionally
 * adds the result to the parent, then binds.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

public final class ActivityChatMainBinding implements ViewBinding
{
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout containerActivity;

    @NonNull
    public final LinearLayout rootLayout;

    public ActivityChatMainBinding(@NonNull LinearLayout rootView,
                                    @NonNull FrameLayout containerActivity, @NonNull LinearLayout rootLayout)
    {
        this.rootView = rootView;
        this.containerActivity = containerActivity;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static ActivityChatMainBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatMainBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent)
    {
        View root = inflater.inflate(R.layout.activity_chat_main, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityChatMainBinding bind(@NonNull View rootView)
    {
        int id;
        // The labelled block lets a failed lookup jump to the error path with id still naming the
        // view that was not found.
        missingId:
        {
            id = R.id.containerActivity;
            FrameLayout containerActivity = ViewBindings.findChildViewById(rootView, id);
            if (containerActivity == null)
                break missingId;

            // No lookup is needed here: the root is itself the rootLayout view, and the cast fails
            // if the layout's root is not a LinearLayout.
            LinearLayout rootLayout = (LinearLayout) rootView;

            return new ActivityChatMainBinding((LinearLayout) rootView, containerActivity,
                    rootLayout);
        }
        // Only reachable after a break, when containerActivity was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
