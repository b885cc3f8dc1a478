/*
 * Immutable set of four edge padding values, exposed both as final fields and through matching
 * getters.
 */
package me.ktx.helper.components.pullrefresh;

public final class PullRefreshPadding {
    public final float end;
    public final float start;
    public final float bottom;
    public final float top;

    /**
     * Arguments come in start, top, end, bottom order. Each one is stored in the field of the same
     * name, whatever the assignment order below.
     */
    public PullRefreshPadding(float start, float top, float end, float bottom) {
        this.end = end;
        this.start = start;
        this.bottom = bottom;
        this.top = top;
    }

    public final float getEnd() {
        return end;
    }

    public final float getStart() {
        return start;
    }

    public final float getBottom() {
        return bottom;
    }

    public final float getTop() {
        return top;
    }

}
