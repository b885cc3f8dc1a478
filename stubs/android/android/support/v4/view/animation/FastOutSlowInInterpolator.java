// Stand-in for the old support library's FastOutSlowInInterpolator (android.support, not in this build), which
// SmartRefreshLayout's served refresh-header-material 2.1.0 still names: the androidx one.
package android.support.v4.view.animation;

public class FastOutSlowInInterpolator extends androidx.interpolator.view.animation.FastOutSlowInInterpolator {
}
