/*
 * Binds the splash layout, whose root is the only view it tracks. inflate builds
 * R.layout.activity_splash_app and passes the root to bind. bind makes no id lookups and stores
 * the same FrameLayout as both rootView and rootLayout.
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

public final class ActivitySplashAppBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * This is always the same object as rootView when built through bind.
     */
    @NonNull
    public final FrameLayout rootLayout;

    public ActivitySplashAppBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout rootLayout) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashAppBinding bind(@NonNull View rootView) {
        // Casting null does not throw, so without this check a null root would give a binding
        // whose two fields are both null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout throws ClassCastException here.
        return new ActivitySplashAppBinding((FrameLayout) rootView, (FrameLayout) rootView);
    }
}
