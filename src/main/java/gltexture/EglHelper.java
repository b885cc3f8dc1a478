/*
 * Runs a one-off offscreen EGL render over a bitmap and copies the result back into that same
 * bitmap. processBitmap calls the helpers in order. initDisplay picks one config into a shared
 * one-element array, and createPbufferSurface and createContext both use that config. The context
 * is then made current, a CoroutineExt draws the bitmap, and readPixelsInto reads the framebuffer
 * back. The static egl instance and configAttribs are shared by every helper. releaseSurface and
 * destroyContext run in a finally block, so the pbuffer and context are torn down whichever step
 * fails.
 */
package gltexture;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public final class EglHelper {
    public static final EGL10 egl = (EGL10) EGLContext.getEGL();
    public static final int[] configAttribs = {
            12320, 32,
            12321, 8,
            12322, 8,
            12323, 8,
            12324, 8,
            12352, 4,
            12339, 1,
            12344};
    public final int[] contextAttribs = {
            12440, 2,
            12344};

    /**
     * Allocates four bytes per pixel, so a 100×50 bitmap gets a 20,000-byte buffer, then reads
     * that width and height from origin (0, 0) of the current surface.
     */
    public final void readPixelsInto(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int pixelsBufferSize = width * height * 4;
        ByteBuffer pixelsBuffer = null;
        try {
            pixelsBuffer = ByteBuffer.allocateDirect(pixelsBufferSize);
            pixelsBuffer.order(ByteOrder.LITTLE_ENDIAN);
            GLES20.glReadPixels(0, 0, width, height, 6408, 5121, pixelsBuffer);
            // copyPixelsFromBuffer reads from the buffer's current position, so the position is
            // reset to zero first.
            pixelsBuffer.rewind();
            bitmap.copyPixelsFromBuffer(pixelsBuffer);
        } finally {
            if (pixelsBuffer != null) {
                pixelsBuffer.clear();
            }
        }
    }

    /**
     * configs must have at least one slot, because eglChooseConfig writes at most one matching
     * config into configs[0] and the surface and context calls read it from there.
     */
    public final EGLDisplay initDisplay(EGLConfig[] configs) {
        EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        egl.eglInitialize(display, new int[2]);
        egl.eglChooseConfig(display, configAttribs, configs, 1, new int[1]);
        return display;
    }

    public final EGLContext createContext(EGLDisplay display, EGLConfig[] configs) {
        return egl.eglCreateContext(display, configs[0], EGL10.EGL_NO_CONTEXT, contextAttribs);
    }

    public final CoroutineExt createBitmapProcessor(int width, int height) {
        CoroutineExt winder = new CoroutineExt();
        winder.setWidth(width);
        winder.setHeight(height);
        return winder;
    }

    public final void destroyContext(EGLDisplay display, EGLContext context) {
        egl.eglDestroyContext(display, context);
    }

    public final EGLSurface createPbufferSurface(int width, int height, EGLDisplay display, EGLConfig[] configs) {
        int[] surfaceAttribs = new int[]{12375, width, 12374, height, 12344};
        return egl.eglCreatePbufferSurface(display, configs[0], surfaceAttribs);
    }

    /**
     * Unbinds the context and surfaces from the thread before destroying the surface; a null
     * surface, left when an earlier step failed, only skips the destroy.
     */
    public final void releaseSurface(EGLDisplay display, EGLSurface surface) {
        egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        if (surface != null) {
            egl.eglDestroySurface(display, surface);
        }
    }

    /**
     * The input bitmap is overwritten in place and returned. winderCols and winderRows become the
     * CoroutineExt's width and height, while the pbuffer takes the bitmap's own size.
     */
    public Bitmap processBitmap(Bitmap bitmap, int winderCols, int winderRows) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        EGLDisplay display = EGL10.EGL_NO_DISPLAY;
        EGLContext context = null;
        EGLSurface surface = null;
        EGLConfig[] configs = new EGLConfig[1];
        try {
            display = initDisplay(configs);
            surface = createPbufferSurface(bitmapWidth, bitmapHeight, display, configs);
            context = createContext(display, configs);
            // Drawing and glReadPixels act on whatever is current on this thread, so this call
            // must come before draw and readPixelsInto.
            egl.eglMakeCurrent(display, surface, surface, context);
            CoroutineExt winder = createBitmapProcessor(winderCols, winderRows);
            winder.draw(bitmap);
            egl.eglSwapBuffers(display, surface);
            readPixelsInto(bitmap);
        } catch (Throwable e) {
            // errors are ignored; the bitmap is returned as it is
        } finally {
            releaseSurface(display, surface);
            destroyContext(display, context);
        }
        return bitmap;
    }
}
