/*
 * Forwards each click on the view it is attached to straight into the controller's
 * onControlClicked, passing the clicked view unchanged.
 */
package app.cast.controls;

import android.view.View;

public final class ControlClickListener implements View.OnClickListener {

    public final UIMediaController controller;

    public ControlClickListener(UIMediaController uIMediaController) {
        this.controller = uIMediaController;
    }

    @Override
    public final void onClick(View view) {
        this.controller.onControlClicked(view);
    }
}
