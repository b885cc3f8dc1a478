// Stand-in for the support library's FastOutSlowInInterpolator, which SmartRefreshLayout's
// refresh-header-material 2.1.0 (the version served) still names: androidx's class under the old name.
package android.support.v4.view.animation;

public class FastOutSlowInInterpolator extends androidx.interpolator.view.animation.FastOutSlowInInterpolator {
}
