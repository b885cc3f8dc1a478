/*
 * Forwards each click on its view to the controller's onViewClicked, passing the clicked view
 * unchanged.
 */
package app.cast.controls;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {

    public final UIMediaController controller;

    public ViewClickListener(UIMediaController uIMediaController) {
        this.controller = uIMediaController;
    }

    @Override
    public final void onClick(View view) {
        this.controller.onViewClicked(view);
    }
}
