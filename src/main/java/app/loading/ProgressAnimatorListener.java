/*
 * Forwards each frame of the timeout-reload animation to the loading view as an error-free tip
 * update that leaves its reported percent unchanged.
 */
package app.loading;

import android.animation.ValueAnimator;

public class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final GameLoadingNormalView loadingView;

    public ProgressAnimatorListener(GameLoadingNormalView loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        loadingView.updateTipProgress(0, true, value, true);
    }
}
