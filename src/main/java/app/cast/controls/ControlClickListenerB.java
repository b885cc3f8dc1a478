/*
 * Routes a click on its view to the controller's openExpandedController, handing over the clicked
 * view; it holds no state but the controller.
 */
package app.cast.controls;

import android.view.View;

public final class ControlClickListenerB implements View.OnClickListener {

    public final UIMediaController controller;

    public ControlClickListenerB(UIMediaController uIMediaController) {
        this.controller = uIMediaController;
    }

    @Override
    public final void onClick(View view) {
        this.controller.openExpandedController(view);
    }
}
