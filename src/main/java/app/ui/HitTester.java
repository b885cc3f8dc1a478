package app.ui;

/**
 * Contract for testing whether a float coordinate falls on an object.
 */
public interface HitTester {
    boolean hitTest(float x, float y);
}
