/*
 * Holds one static routine that sets up a short-lived EGL display, context and window surface,
 * clears the surface once and tears everything down again. Nothing is kept between calls.
 */
package in.slike.player.v3.renderers;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.view.Surface;

/**
 * EGL helpers of the player's video output.
 */
public final class EGLUtils {
    private EGLUtils() {
    }

    /**
     * Paints the surface black once, so the last frame of the previous item does not stay on it.
     * The surface must not be in use by a decoder at the time; an invalid one is left alone.
     */
    public static void clearSurface(Surface surface) {
        // Returns before any EGL call, because a released surface cannot back an EGL window
        // surface.
        if (surface == null || !surface.isValid()) return;
        EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        if (display == EGL14.EGL_NO_DISPLAY) return;
        int[] version = new int[2];
        // version receives the major number at index 0 and the minor at index 1. On failure the
        // method returns before the try, so eglTerminate runs only for a display that was
        // initialized.
        if (!EGL14.eglInitialize(display, version, 0, version, 1)) return;
        try {
            // RGBA 8888 with OpenGL ES 2 rendering, which matches the context version asked for
            // below.
            int[] attribs = {EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
                    EGL14.EGL_ALPHA_SIZE, 8, EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_NONE};
            EGLConfig[] configs = new EGLConfig[1];
            int[] count = new int[1];
            // count[0] is 0 when no config matches, and configs[0] is then unusable.
            if (!EGL14.eglChooseConfig(display, attribs, 0, configs, 0, 1, count, 0) || count[0] == 0) return;
            EGLContext context = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT,
                    new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
            EGLSurface eglSurface = EGL14.eglCreateWindowSurface(display, configs[0], surface, new int[]{EGL14.EGL_NONE}, 0);
            // Both must exist before anything is made current; if only one was created, it is
            // still destroyed below.
            if (eglSurface != EGL14.EGL_NO_SURFACE && context != EGL14.EGL_NO_CONTEXT) {
                EGL14.eglMakeCurrent(display, eglSurface, eglSurface, context);
                GLES20.glClearColor(0f, 0f, 0f, 1f);
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
                // The swap posts the cleared buffer to the surface; without it the black frame is
                // never shown.
                EGL14.eglSwapBuffers(display, eglSurface);
                // Unbinds first, so neither the surface nor the context is current on this thread
                // when they are destroyed.
                EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            }
            if (eglSurface != EGL14.EGL_NO_SURFACE) EGL14.eglDestroySurface(display, eglSurface);
            if (context != EGL14.EGL_NO_CONTEXT) EGL14.eglDestroyContext(display, context);
        } finally {
            // Runs on every path after a successful eglInitialize, including the early returns
            // inside the try.
            EGL14.eglTerminate(display);
        }
    }
}
