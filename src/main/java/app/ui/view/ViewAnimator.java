/*
 * Sets a view's text color, color, scale or text size to a value between a start and an end value,
 * chosen by a ratio. ColorInterpolator blends and applies the colors. Each method ignores a null
 * view, and text color is applied only to a TextView.
 */
package app.ui.view;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * <h3>ViewAnimator</h3>
 * Interpolates view properties such as text color, color, scale and text size.
 */
public class  ViewAnimator {

	public void applyTextColor(View v, int from, int to, float ratio) {
		TextView view = null;
		if (v instanceof TextView) view = (TextView) v;
		if (view != null) view.setTextColor(ColorInterpolator.blendColor(ratio, from, to));
	}

	public void applyColorAnimation(View view, int from, int to, float ratio) {
		int currentColor = ColorInterpolator.blendColor(ratio, from, to);
		setViewColor(view, currentColor);
	}

	public void applyScale(View view, float from, float to, float ratio) {
		if (view != null) {
			// Linear interpolation: from 1 and to 2 at ratio 0.25 gives 1.25; a ratio outside 0 to
			// 1 extrapolates.
			float scale = from + (ratio) * (to - from);
			view.setScaleX(scale);
			view.setScaleY(scale);
		}
	}

	public void applyTextSize(TextView view, float from, float to, float ratio) {
		if (view != null) {
			float size = from + (ratio) * (to - from);
			// The size is applied in raw pixels, not scaled units.
			view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		}
	}

	public void setViewColor(View view, int color) {
		if (view != null) ColorInterpolator.applyColor(view, color);
	}
}
