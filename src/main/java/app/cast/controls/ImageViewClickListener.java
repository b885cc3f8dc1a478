/*
 * Sends clicks to the controller's onImageViewClicked after casting the view to ImageView, so
 * attaching it to any other view type makes the cast throw.
 */
package app.cast.controls;

import android.view.View;
import android.widget.ImageView;

public final class ImageViewClickListener implements View.OnClickListener {

    public final UIMediaController controller;

    public ImageViewClickListener(UIMediaController uIMediaController) {
        this.controller = uIMediaController;
    }

    @Override
    public final void onClick(View view) {
        this.controller.onImageViewClicked((ImageView) view);
    }
}
