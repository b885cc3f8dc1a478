/*
 * Renders a bitmap in one call to draw. The call builds a cols x rows grid of textured triangles,
 * compiles a shader program for that call alone, uploads the bitmap through BitmapTexture, draws,
 * and waits with glFinish. It then frees the texture, shaders and program. The grid size comes
 * from setWidth and setHeight, which take effect only if called before draw, and values below 1
 * count as 1. No GL object is kept between calls.
 */
package gltexture;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws a bitmap over the whole current surface as a textured mesh of width x height cells
 * (EglHelper sets them from its winderCols and winderRows). Needs a current GL context.
 */
public final class CoroutineExt {
    private static final String VERTEX_SHADER =
            "attribute vec2 aPosition;\n"
                    + "attribute vec2 aTexCoord;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "void main() {\n"
                    + "  vTexCoord = aTexCoord;\n"
                    + "  gl_Position = vec4(aPosition, 0.0, 1.0);\n"
                    + "}\n";
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
                    + "uniform sampler2D uTexture;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "void main() {\n"
                    + "  gl_FragColor = texture2D(uTexture, vTexCoord);\n"
                    + "}\n";

    private int width;
    private int height;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void draw(Bitmap bitmap) {
        // An unset width or height is 0 and gives one cell. Width 4 and height 3 give 12 cells, 72
        // vertices and 288 floats.
        int cols = Math.max(1, width);
        int rows = Math.max(1, height);
        // Two triangles per cell, each vertex x, y, s, t. The bitmap's top row (t = 0) goes to the
        // bottom of the surface, the row glReadPixels returns first.
        float[] mesh = new float[cols * rows * 6 * 4];
        int i = 0;
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < cols; col++) {
                float s0 = (float) col / cols, s1 = (float) (col + 1) / cols;
                float t0 = (float) row / rows, t1 = (float) (row + 1) / rows;
                float[][] corners = {{s0, t0}, {s1, t0}, {s0, t1}, {s1, t0}, {s1, t1}, {s0, t1}};
                for (float[] c : corners) {
                    // Texture coordinates 0..1 map to clip space -1..1; s = 0.25 gives x = -0.5.
                    mesh[i++] = c[0] * 2 - 1;
                    mesh[i++] = c[1] * 2 - 1;
                    mesh[i++] = c[0];
                    mesh[i++] = c[1];
                }
            }
        }
        // A direct buffer in native byte order, four bytes per float, as client-side vertex arrays
        // for glVertexAttribPointer need.
        FloatBuffer vertices = ByteBuffer.allocateDirect(mesh.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        vertices.put(mesh).position(0);

        int program = GLES20.glCreateProgram();
        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
        int fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER);
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        BitmapTexture texture = new BitmapTexture(bitmap);
        try {
            // The viewport takes the bitmap's size, so the mesh fills a bitmap-sized area from the
            // surface origin.
            GLES20.glViewport(0, 0, bitmap.getWidth(), bitmap.getHeight());
            // The clear is fully transparent, so any pixel the mesh does not cover reads back as
            // zero.
            GLES20.glClearColor(0f, 0f, 0f, 0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            GLES20.glUseProgram(program);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture.getTextureId());
            GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTexture"), 0);
            int position = GLES20.glGetAttribLocation(program, "aPosition");
            int texCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
            vertices.position(0);
            // Both attributes read the same interleaved buffer with a 16-byte stride, four floats
            // per vertex; texture coordinates start two floats in.
            GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, vertices);
            GLES20.glEnableVertexAttribArray(position);
            vertices.position(2);
            GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 16, vertices);
            GLES20.glEnableVertexAttribArray(texCoord);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, cols * rows * 6);
            GLES20.glDisableVertexAttribArray(position);
            GLES20.glDisableVertexAttribArray(texCoord);
            // glFinish blocks until drawing is done, so pixels read right after draw returns hold
            // this frame.
            GLES20.glFinish();
        } finally {
            // In finally, so the texture, shaders and program are freed even when a GL call
            // throws.
            texture.release();
            GLES20.glDeleteShader(vertexShader);
            GLES20.glDeleteShader(fragmentShader);
            GLES20.glDeleteProgram(program);
        }
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }
}
