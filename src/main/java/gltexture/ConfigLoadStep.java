package gltexture;

import android.opengl.GLES20;

/**
 * A GL texture name that TexturePool hands out and takes back: create generates it, release
 * deletes it. Needs a current GL context.
 */
public final class ConfigLoadStep {
    public final int textureId;

    public ConfigLoadStep(int textureId) {
        this.textureId = textureId;
    }

    public static ConfigLoadStep create() {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        return new ConfigLoadStep(ids[0]);
    }

    public void release() {
        GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
    }
}
