/*
 * Fades and shrinks pages as they move away from the centre of the pager, with each effect
 * switchable through setEffects.
 */
package com.lanvetor.live.app.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer
{
    public boolean alpha = true;
    public boolean scale = true;

    public void setEffects(boolean alpha, boolean scale)
    {
        this.alpha = alpha;
        this.scale = scale;
    }

    @Override
    public void transformPage(@NonNull View view, float position)
    {

        // Clamping to the range -1 to 1 keeps pages that are further away at the minimum 0.8
        // rather than below it.
        if (position < -1)
            // [-Infinity,-1)
            // This page is way off-screen to the left.
            position = -1;
        else if (position > 1)
            // (1,+Infinity]
            // This page is way off-screen to the right.
            position = 1;

        //1---0
        //0---1
        float alpha = position < 0 ? position + 1f : 1f - position;
        // The local alpha is 1 at the centre and falls linearly to 0 at either edge; position -0.5
        // gives 0.5, so scale and view alpha both become 0.9.
        if (scale)
        {
            //0.8--1
            float scaleFactor = 0.8f + (1 - 0.8f) * alpha;
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        }
        if (this.alpha)
            view.setAlpha(0.8f + (1 - 0.8f) * alpha);
    }

}
