/*
 * Sends clicks to the controller's toggleMute after casting the view to ImageView, so it must only
 * be attached to an ImageView or the cast throws.
 */
package app.cast.controls;

import android.view.View;
import android.widget.ImageView;

public final class ImageButtonClickListener implements View.OnClickListener {

    public final UIMediaController controller;

    public ImageButtonClickListener(UIMediaController uIMediaController) {
        this.controller = uIMediaController;
    }

    @Override
    public final void onClick(View view) {
        this.controller.toggleMute((ImageView) view);
    }
}
