/*
 * Exposes a RelativeLayout as the ViewBinding root, returning whatever the public root field
 * currently holds.
 */
package com.lanvetor.live.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentCharGfitListBinding implements ViewBinding {

    public RelativeLayout root;

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
