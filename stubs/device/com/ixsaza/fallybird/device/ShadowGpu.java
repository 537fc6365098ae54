/*
 * Stand-in for the phone's GPU (test class path only): Robolectric's GLES20 shadow, plus the
 * calls that libGDX makes and it lacks. Shaders compile, programs link, and nothing is drawn.
 */
package com.ixsaza.fallybird.device;

import android.opengl.GLES20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

import java.nio.IntBuffer;

@Implements(GLES20.class)
public class ShadowGpu extends ShadowGLES20 {

    static String describe(int name) {
        return name == GLES20.GL_VERSION ? "OpenGL ES 2.0 stand-in" : "";
    }

    @Implementation
    protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
        // Every shader counts as compiled and other queries give 0, unlike a real GPU's answer.
        params.put(0, pname == GLES20.GL_COMPILE_STATUS ? GLES20.GL_TRUE : 0);
    }

    @Implementation
    protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
        params.put(0, pname == GLES20.GL_LINK_STATUS ? GLES20.GL_TRUE : 0);
    }

    @Implementation
    protected static String glGetString(int name) {
        return describe(name);
    }
}
