/*
 * Assigns a text item a random lane and measures it once. apply picks an index among the placers
 * and records it as the lane. applyStyle then sizes the item from a StaticLayout of its content
 * plus its paddings, margins and icon. It starts the item just off screen according to direction
 * and marks it laid out and ready.
 */
package app.text;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Random;

import app.danmaku.LanePlacer;
import app.danmaku.model.Callback;
import app.danmaku.text.TextPaints;

public class TextRenderer implements TextStyler {
    public TextRenderer(Context ctx) {
        context = ctx;
        paint = TextPaints.getPaint();
    }

    public void releaseContext() {
        context = null;
    }

    @Override
    public synchronized void apply(Callback text, LanePlacer[] placers) {
        if (!text.isPlaced() && placers != null) {
            int lane = pickIndex(placers);
            text.setLane(lane);
            LanePlacer placer = placers[lane];
            // The lane is already recorded even when its placer is null, but the item then stays
            // unstyled.
            if (placer == null) return;

            applyStyle(text, placer);
        }
    }

    public final int pickIndex(LanePlacer[] placers) {
        // An empty placers array makes nextInt throw IllegalArgumentException.
        return random.nextInt(placers.length);
    }

    public final void applyStyle(Callback text, LanePlacer placer) {
        // Items already measured keep their size and position, so repeated calls do no work.
        if (!text.isMeasured()) {
            CharSequence textContent = text.content;
            if (!TextUtils.isEmpty(textContent)) {
                paint.setTextSize(text.textSize);
                // The layout width is the ceiled desired width, so the content fits on one line
                // instead of wrapping.
                StaticLayout staticLayout = new StaticLayout(textContent, paint, (int) Math.ceil(Layout.getDesiredWidth(textContent, paint)), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
                text.setWidth((int) (text.getExtraWidth() + text.iconWidth + text.iconSpacing + text.leftPadding + text.leftMargin + text.rightPadding + staticLayout.getWidth() + text.rightMargin));
                float textHeight = staticLayout.getHeight() + text.topPadding + text.bottomPadding;

                // A taller icon decides the height instead of the text.
                if (text.icon != null && text.iconHeight > textHeight) {
                    text.setHeight((int) (text.iconHeight + text.getExtraHeight()));
                } else {
                    text.setHeight((int) (textHeight + text.getExtraHeight()));
                }
            }

            // Start just outside the right or the left edge, by direction.
            if (text.getDirection() == 1) {
                text.setX(placer.viewWidth);
            } else if (text.getDirection() == 2) {
                text.setX(-text.getWidth());
            }

            // These flags are set even for empty content, in which case width and height were
            // never set here.
            text.setLaidOut(true);
            text.setLaneCount(placer.laneCount);
            text.setReady(true);
        }
    }

    public Context context;
    public TextPaint paint;
    public Random random = new Random();
}
