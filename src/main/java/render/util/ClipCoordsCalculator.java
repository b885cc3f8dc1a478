/*
 * Converts a pixel rectangle inside a width-by-height area into its four corners in OpenGL clip
 * space, written into a caller's array as x,y pairs.
 */
package render.util;

import anim.PointRect;

public final class ClipCoordsCalculator {
  public static final ClipCoordsCalculator instance = new ClipCoordsCalculator();

  public final float toClipX(float normalizedX) {
    // Maps 0..1 onto -1..1; for example, 0.25 gives -0.5.
    return normalizedX * 2.0F - 1.0F;
  }

  /**
   * The expression simplifies to 1 - 2y, flipping the axis: y 0 gives 1, y 1 gives -1 and y 0.25
   * gives 0.5.
   */
  public final float toClipY(float normalizedY) {
    return -1.0F * (normalizedY * 2.0F - 2.0F) - 1.0F;
  }

  /**
   * Corner order is (x,y), (x,y+h), (x+w,y), (x+w,y+h); vertices needs at least 8 elements.
   * Example: width 100 and rect x 25, w 50 give x values -0.5 and 0.5. A width or height of 0
   * gives infinite or NaN values, not an exception.
   */
  public final float[] computeVertices(int width, int height, PointRect rect, float[] vertices) {
    vertices[0] = toClipX(((float) rect.getX() / (float) width));
    vertices[1] = toClipY(((float) rect.getY() / (float) height));

    vertices[2] = toClipX(((float) rect.getX() / (float) width));
    vertices[3] = toClipY((((float) rect.getY() + (float) rect.getHeight()) / (float) height));

    vertices[4] = toClipX((((float) rect.getX() + (float) rect.getWidth()) / (float) width));
    vertices[5] = toClipY(((float) rect.getY() / (float) height));

    vertices[6] = toClipX((((float) rect.getX() + (float) rect.getWidth()) / (float) width));
    vertices[7] = toClipY((((float) rect.getY() + (float) rect.getHeight()) / (float) height));

    return vertices;
  }
}
