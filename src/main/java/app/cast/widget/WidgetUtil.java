/*
 * Static helpers for Cast widget images: a RenderScript blur that works on a quarter-size copy of
 * a bitmap, and tinted drawables. Both public tint helpers funnel into createTintedDrawable, one
 * with a theme attribute as the colour source and the other with the white color resource. A
 * color-state-list resource id, when given, overrides either source.
 */
package app.cast.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;

import cast.client.Logger2;

public abstract class WidgetUtil {

    public static final Logger2 logger = new Logger2("WidgetUtil");

    public static Bitmap blurBitmap(Context context, Bitmap bitmap, float f, float f2) {
        logger.debug("Begin blurring bitmap %s, original width = %d, original height = %d.", bitmap, Integer.valueOf(bitmap.getWidth()), Integer.valueOf(bitmap.getHeight()));
        // The blur runs on a 25% copy: 400×300 becomes 100×75, and the 7.5 radius on that copy
        // spans roughly 30 pixels of the original. The result keeps the reduced size.
        int round = Math.round(((float) bitmap.getWidth()) * 0.25f);
        int round2 = Math.round(((float) bitmap.getHeight()) * 0.25f);
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, round, round2, false);
        Bitmap createBitmap = Bitmap.createBitmap(round, round2, createScaledBitmap.getConfig());
        RenderScript create = RenderScript.create(context);
        Allocation createFromBitmap = Allocation.createFromBitmap(create, createScaledBitmap);
        Allocation createTyped = Allocation.createTyped(create, createFromBitmap.getType());
        ScriptIntrinsicBlur create2 = ScriptIntrinsicBlur.create(create, createFromBitmap.getElement());
        create2.setInput(createFromBitmap);
        create2.setRadius(7.5f);
        create2.forEach(createTyped);
        createTyped.copyTo(createBitmap);
        // The RenderScript context is destroyed only after the output allocation has been copied
        // into the result bitmap.
        create.destroy();
        logger.debug("End blurring bitmap %s, original width = %d, original height = %d.", createScaledBitmap, Integer.valueOf(round), Integer.valueOf(round2));
        return createBitmap;
    }

    public static Drawable getForegroundTintedDrawable(Context context, int i, int i2) {
        return createTintedDrawable(context, i, i2, 16842800, 0);
    }

    public static Drawable getTintedDrawable(Context context, int i, int i2) {
        return createTintedDrawable(context, i, i2, 0, android.R.color.white);
    }

    public static Drawable createTintedDrawable(Context context, int i, int i2, int i3, int i4) {
        ColorStateList colorStateList;
        // mutate() comes before wrapping so that tinting this drawable does not change other
        // drawables sharing the same resource state.
        Drawable wrap = DrawableCompat.wrap(context.getResources().getDrawable(i2).mutate());
        // SRC_IN keeps the drawable's alpha shape and replaces its colours with the tint.
        DrawableCompat.setTintMode(wrap, PorterDuff.Mode.SRC_IN);
        if (i != 0) {
            colorStateList = ContextCompat.getColorStateList(context, i);
        } else {
            int color;
            // A non-zero attribute id is read from the theme, defaulting to 0 when unset;
            // otherwise the color resource i4 supplies the colour.
            if (i3 != 0) {
                TypedArray obtainStyledAttributes = context.obtainStyledAttributes(new int[]{i3});
                color = obtainStyledAttributes.getColor(0, 0);
                obtainStyledAttributes.recycle();
            } else {
                color = ContextCompat.getColor(context, i4);
            }
            // The second colour is the same colour at alpha 128 of 255, e.g. 0xFFFFFFFF becomes
            // 0x80FFFFFF. It is paired with the negation of the state id, so views without that
            // state draw at half opacity.
            int[] iArr = {color, ColorUtils.setAlphaComponent(color, 128)};
            colorStateList = new ColorStateList(new int[][]{new int[]{16842910}, new int[]{-16842910}}, iArr);
        }
        DrawableCompat.setTintList(wrap, colorStateList);
        return wrap;
    }
}
