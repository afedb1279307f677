// Renderer stand-in: replaces android-all's EGLContextImpl, whose GLImpl needs native code.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
    long mEGLContext;

    public EGLContextImpl(long ctx) {
        mEGLContext = ctx;
    }

    /**
     * This stub always returns null, whereas the platform's EGLContextImpl returns the GL
     * implementation object it creates in its constructor; callers here get null.
     */
    public GL getGL() {
        return null;
    }

    public boolean equals(Object o) {
        return o instanceof EGLContextImpl && ((EGLContextImpl) o).mEGLContext == mEGLContext;
    }

    public int hashCode() {
        return (int) (mEGLContext ^ (mEGLContext >>> 32));
    }
}
