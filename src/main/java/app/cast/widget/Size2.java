/*
 * Immutable pair of ints, set once in the constructor as width then height.
 */
package app.cast.widget;

public final class Size2 {

    public final int width;
    public final int height;

    public Size2(int i, int i2) {
        this.width = i;
        this.height = i2;
    }
}
