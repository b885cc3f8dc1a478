/*
 * Returns the FrameLayout held in rootLayout as the ViewBinding root; it stays null until
 * something assigns it.
 */
package com.lanvetor.live.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentBaseWebBinding implements ViewBinding {
    public FrameLayout rootLayout;

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

}
