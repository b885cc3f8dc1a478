/*
 * Turns pager scroll callbacks into a pair of adjacent pages to interpolate between, and reports
 * pages that leave that pair. Subclasses supply the page count, the interpolation and the release
 * action. currentPosition and lastPosition hold the previous pair and stay -1 until the first
 * valid scroll.
 */
package app.widget;

import java.util.Iterator;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public abstract class PagerScroller {

    public int currentPosition = -1;
    public int lastPosition = -1;

    public final void onPageScrolled(int position, float offset) {
        float scrolled = position + offset;
        float lastIndex = (float) (getPageCount() - 1);
        // Exactly the last page is nudged back so the pair stays (last-1, last); with 5 pages,
        // position 4 and offset 0 give 3.9999, so the pair is 3 and 4.
        if (scrolled == lastIndex) {
            scrolled = lastIndex - 1.0E-4f;
        }
        int base = (int) scrolled;
        int next = base + 1;
        if (next <= lastIndex && base >= 0) {
            interpolatePage(base, next, scrolled % 1.0f);
            int current = currentPosition;
            if (current != -1) {
                // Scrolling forward releases each page from the old lower page up to, but not
                // including, the new lower page; moving from 1 to 3 releases 1 and 2.
                if (base > current) {
                    Iterator iterator = RangesKt.until(current, base).iterator();
                    while (iterator.hasNext()) {
                        onPageReleased(((IntIterator) iterator).nextInt());
                    }
                }
                int previous = lastPosition;
                // Scrolling back releases the old upper page and any pages from base+2 up to it.
                if (next < previous) {
                    onPageReleased(previous);
                    Iterator iterator2 = RangesKt.until(base + 2, lastPosition).iterator();
                    while (iterator2.hasNext()) {
                        onPageReleased(((IntIterator) iterator2).nextInt());
                    }
                }
            }
            currentPosition = base;
            lastPosition = next;
        }
    }

    public abstract int getPageCount();

    public abstract void interpolatePage(int from, int to, float fraction);

    public abstract void onPageReleased(int position);
}
