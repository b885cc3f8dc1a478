/*
 * Holds fixed pull-to-refresh sizes as Compose Dp floats: an 80 dp refresh height and a 56 dp
 * indicator size, read through getters on the shared INSTANCE.
 */
package me.ktx.helper.components.pullrefresh;

import androidx.compose.ui.unit.DpKt;

public final class PullRefreshDimens {
    public static final float refreshHeight = DpKt.getDp(80);
    public static final float indicatorSize = DpKt.getDp(56);
    public static final PullRefreshDimens INSTANCE = new PullRefreshDimens();

    public final float getRefreshHeight() {
        return refreshHeight;
    }

    public final float getIndicatorSize() {
        return indicatorSize;
    }

}
