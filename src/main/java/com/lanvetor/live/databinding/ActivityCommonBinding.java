/*
 * View binding for the activity_common layout, whose only exposed view is its FrameLayout root,
 * stored twice as rootView and rootLayout. No child lookups happen, so bind fails only on a null
 * root or on a root that is not a FrameLayout.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvetor.live.R;

public final class ActivityCommonBinding implements ViewBinding
{
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout rootLayout;

    public ActivityCommonBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout)
    {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static ActivityCommonBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommonBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent)
    {
        View root = inflater.inflate(R.layout.activity_common, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityCommonBinding bind(@NonNull View rootView)
    {
        // With no child ids to look up, the only check is that rootView itself is not null,
        // reported by the parameter name.
        if (rootView == null)
            throw new NullPointerException("rootView");

        // Both fields get the same view; a root that is not a FrameLayout throws
        // ClassCastException.
        return new ActivityCommonBinding((FrameLayout) rootView, (FrameLayout) rootView);
    }
}
