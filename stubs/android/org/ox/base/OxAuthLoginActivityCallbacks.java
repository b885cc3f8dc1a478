// Stand-in for the org.ox one-key-login SDK (not served on Maven Central): the carrier auth page's lifecycle hooks.
package org.ox.base;

import android.app.Activity;
import android.view.View;

public abstract class OxAuthLoginActivityCallbacks {
    public void onActivityCreated(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityDestroyed(Activity activity) {
    }

    public void onLayoutCompleted(Activity activity, View contentView) {
    }

    public void onLayoutError(String msg, Exception exception) {
    }
}
