/*
 * Forwards a click to the controller's fastForwardBy with the skip amount fixed at construction,
 * so each instance serves one skip step.
 */
package app.cast.controls;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public final UIMediaController controller;
    public final long skipAmount;

    public PositionClickListener(UIMediaController uIMediaController, long j) {
        this.controller = uIMediaController;
        this.skipAmount = j;
    }

    @Override
    public final void onClick(View view) {
        this.controller.fastForwardBy(view, this.skipAmount);
    }
}
