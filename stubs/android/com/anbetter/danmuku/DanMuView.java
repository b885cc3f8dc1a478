// Stand-in for anbetter DanMuKu's DanMuView (not served on Maven Central): the room's barrage strip.
// Items handed to it scroll from the right edge to the left, one after another on one lane; the
// next starts once the previous one has fully entered, with the item's left gap between them.
package com.anbetter.danmuku;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.danmu.DanMuView2;
import app.ui.Recyclable;

public class DanMuView extends View implements Recyclable {
    private final ArrayDeque<DanMuView2> pending = new ArrayDeque<>();
    private final List<DanMuView2> showing = new ArrayList<>();
    private boolean prepared;
    /** Pixels an item moves per frame. */
    private final float speed;

    public DanMuView(Context context) {
        this(context, null);
    }

    public DanMuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        speed = 2f * context.getResources().getDisplayMetrics().density;
    }

    /** prepare: the strip starts taking items (the app calls it once the view is bound). */
    public void OooO0oO() {
        prepared = true;
    }

    @Override
    public void setCallback(DanMuView2 item) {
        if (!prepared || item == null) return;
        pending.add(item);
        postInvalidateOnAnimation();
    }

    @Override
    public void clear() {
        pending.clear();
        showing.clear();
        invalidate();
    }

    @Override
    public void release() {
        clear();
        prepared = false;
    }

    private void startNext() {
        if (pending.isEmpty()) return;
        if (!showing.isEmpty()) {
            DanMuView2 last = showing.get(showing.size() - 1);
            if (last.x + last.getWidth() + pending.peek().getLeft() > getWidth()) return;
        }
        DanMuView2 next = pending.poll();
        next.x = getWidth();
        showing.add(next);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        startNext();
        Iterator<DanMuView2> it = showing.iterator();
        while (it.hasNext()) {
            DanMuView2 item = it.next();
            item.x -= speed;
            if (item.x + item.getWidth() < 0) {
                it.remove();
            } else {
                item.draw(canvas);
            }
        }
        if (!showing.isEmpty() || !pending.isEmpty()) postInvalidateOnAnimation();
    }
}
