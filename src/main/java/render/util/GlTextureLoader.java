/*
 * Uploads a Bitmap into a new mipmapped GL_TEXTURE_2D and returns its texture name, or 0 on
 * failure.
 */
package render.util;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

public final class GlTextureLoader {
  public static final GlTextureLoader instance = new GlTextureLoader();

  public final int createTexture(Bitmap bitmap) {
    int texture;
    int[] textures = new int[1];
    GLES20.glGenTextures(1, textures, 0);
    texture = textures[0];
    // 0 means glGenTextures gave no name. A null or recycled bitmap deletes the generated name
    // before returning 0, so callers can treat 0 as failure.
    if (texture == 0) {
      return 0;
    }
    if (bitmap == null) {
      GLES20.glDeleteTextures(1, textures, 0);
      return 0;
    }
    if (bitmap.isRecycled()) {
      Logger2.instance.debug("TextureUtil", "bitmap isRecycled");
      GLES20.glDeleteTextures(1, textures, 0);
      return 0;
    }
    // Needs a current GL context on this thread. Mipmaps are built after the upload because the
    // min filter samples them, and texture 0 is bound at the end.
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR_MIPMAP_LINEAR);
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
    GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
    GLES20.glGenerateMipmap(GLES20.GL_TEXTURE_2D);
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);

    return texture;
  }
}
