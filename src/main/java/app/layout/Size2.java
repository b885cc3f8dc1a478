/*
 * Mutable width and height pair, defaulting to 1 by 1, printed as width x height, such as 2.0x3.0.
 */
package app.layout;

public class Size2 {
    public float height;
    public float width;

    public Size2(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Exact float equality on both sides, so a NaN dimension never matches.
     */
    public boolean matches(float width, float height) {
        return !(this.width != width || this.height != height);
    }

    public float getWidth() {
        return this.width;
    }

    public float getHeight() {
        return this.height;
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public Size2() {
        this(1.0F, 1.0F);
    }

    @Override
    public String toString() {
        return getWidth() + "x" + getHeight();
    }
}
