/*
 * Mutable holder of position, scales, width, tag and data, set together by setAll.
 */
package app.layout;

public class Placement {
    public float startY;
    public Object data;
    public float width;
    public float scaleX;
    public float startX;
    public float scaleY;
    public Object tag;

    public float getStartY() {
        return startY;
    }

    public Object getData() {
        return data;
    }

    public float getWidth() {
        return width;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getStartX() {
        return startX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public Object getTag() {
        return tag;
    }

    /**
     * Argument order differs from field order, with tag and data between the coordinates and the
     * scales; each call overwrites all seven fields and returns this so the object can be passed
     * straight on.
     */
    public Placement setAll(float startX, float startY, Object tag, Object data, float scaleX, float width, float scaleY) {
        this.startX = startX;
        this.startY = startY;
        this.tag = tag;
        this.data = data;
        this.scaleX = scaleX;
        this.width = width;
        this.scaleY = scaleY;
        return this;
    }
}
