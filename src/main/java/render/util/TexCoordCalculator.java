/*
 * Computes texture coordinates for a pixel rectangle within a width-by-height texture as four x,y
 * pairs in 0..1, and can reorder those corners in place.
 */
package render.util;

import anim.PointRect;

public final class TexCoordCalculator {
  public static final TexCoordCalculator instance = new TexCoordCalculator();

  /**
   * Uses the same corner order as ClipCoordsCalculator but without the clip-space mapping.
   * Example: width 200 and rect x 50, w 100 give 0.25 and 0.75.
   */
  public final float[] computeVertices(int width, int height, PointRect rect, float[] vertices) {
    vertices[0] = (float) rect.getX() / (float) width;
    vertices[1] = (float) rect.getY() / (float) height;

    vertices[2] = (float) rect.getX() / (float) width;
    vertices[3] = (((float) rect.getY() + (float) rect.getHeight()) / (float) height);

    vertices[4] = (((float) rect.getX() + (float) rect.getWidth()) / (float) width);
    vertices[5] = (float) rect.getY() / (float) height;

    vertices[6] = (((float) rect.getX() + (float) rect.getWidth()) / (float) width);
    vertices[7] = ((float) rect.getY() + (float) rect.getHeight()) / (float) height;

    return vertices;
  }

  /**
   * Cycles the corner pairs: slot 0 takes slot 1, slot 1 takes slot 3, slot 3 takes slot 2 and
   * slot 2 takes the saved slot 0. From computeVertices order (x0,y0),(x0,y1),(x1,y0),(x1,y1), the
   * result is (x0,y1),(x1,y1),(x0,y0),(x1,y0).
   */
  public final float[] flipTexCoords(float[] vertices) {
    float temp0 = vertices[0];
    float temp1 = vertices[1];

    vertices[0] = vertices[2];  // BL -> TL
    vertices[1] = vertices[3];

    vertices[2] = vertices[6];  // BR -> BL
    vertices[3] = vertices[7];

    vertices[6] = vertices[4];  // TR -> BR
    vertices[7] = vertices[5];

    vertices[4] = temp0;        // TL -> TR
    vertices[5] = temp1;

    return vertices;
  }
}
