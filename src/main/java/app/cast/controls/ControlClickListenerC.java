/*
 * Routes a click on its view to the controller's showTracksChooser, passing the clicked view; it
 * holds no state but the controller.
 */
package app.cast.controls;

import android.view.View;

public final class ControlClickListenerC implements View.OnClickListener {

    public final UIMediaController controller;

    public ControlClickListenerC(UIMediaController uIMediaController) {
        this.controller = uIMediaController;
    }

    @Override
    public final void onClick(View view) {
        this.controller.showTracksChooser(view);
    }
}
