package me.ktx.helper.components.pullrefresh;

import androidx.compose.ui.unit.Dp;

public final class PullRefreshDimens {
    /**
     * Raw dp values: 80 for the refresh height, 56 for the indicator size.
     */
    public static final float refreshHeight = Dp.constructor_impl(80);
    public static final float indicatorSize = Dp.constructor_impl(56);
    public static final PullRefreshDimens INSTANCE = new PullRefreshDimens();

    public final float getRefreshHeight() {
        return refreshHeight;
    }

    public final float getIndicatorSize() {
        return indicatorSize;
    }

}
