package app.ui.view;

import android.view.Gravity;

public abstract class GravityUtils {

	/** Returns true if the gravity centers both vertically and horizontally. */
	public static final boolean isCenterVertical(int g) {
		// Gravity.CENTER passes; CENTER_VERTICAL alone fails, since both axes must be centered.
		return (g & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL && (Gravity.getAbsoluteGravity(g, Gravity.NO_GRAVITY) & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL;
	}
}
