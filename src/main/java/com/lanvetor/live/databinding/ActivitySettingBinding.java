/*
 * getRoot returns whatever the public, non-final rootView holds; this class itself never assigns
 * it.
 */
package com.lanvetor.live.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivitySettingBinding implements ViewBinding {
    public ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
