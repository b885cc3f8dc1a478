/*
 * GradientDrawable subclass that adds no behavior of its own.
 */
package app.widget;

import android.graphics.drawable.GradientDrawable;

public final class PillDrawable extends GradientDrawable {
}
