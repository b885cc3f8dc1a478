/*
 * Single-method callback that receives an Android View, usable as a lambda.
 */
package app.ui2;

import android.view.View;

public interface ViewCallback {
    void accept(View view);
}
