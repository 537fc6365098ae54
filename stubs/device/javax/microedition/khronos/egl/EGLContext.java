/*
 * Stand-in for the phone's EGL (test class path only, where it comes before Android's own class).
 * There is no display here: every EGL call does nothing, except that choosing a config reports
 * one, so libGDX's check for OpenGL ES 2.0 passes.
 */
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {

    private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGL10.class.getClassLoader(), new Class<?>[] {EGL10.class},
            (proxy, method, args) -> {
                if (method.getName().equals("eglChooseConfig")) {
                    ((int[]) args[4])[0] = 1;
                    return true;
                }
                return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
            });

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();
}
