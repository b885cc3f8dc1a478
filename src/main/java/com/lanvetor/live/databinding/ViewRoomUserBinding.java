/*
 * Exposes a RelativeLayout through getRoot; rootView is public and mutable, and getRoot returns
 * null until something assigns it.
 */
package com.lanvetor.live.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

@SuppressWarnings("unused")
public final class ViewRoomUserBinding implements ViewBinding {
    public RelativeLayout rootView;

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
