// Renderer stand-in: a GL20 with no device behind it, for running the game under Robolectric.
// Hands out distinct ids and reports shaders compiled and linked; draws nothing.
package com.melrifen.physics.host;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

public final class StandInGL20 {
    private StandInGL20() {
    }

    public static GL20 create() {
        final AtomicInteger ids = new AtomicInteger();
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[]{GL20.class}, (proxy, method, args) -> {
            String name = method.getName();
            Class<?> type = method.getReturnType();
            if ((name.startsWith("glGen") || name.startsWith("glCreate")) && type == int.class) return ids.incrementAndGet();
            if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) && args[2] instanceof IntBuffer) {
                IntBuffer buffer = (IntBuffer) args[2];
                int pname = (Integer) args[1];
                // Any other parameter, such as info log length, reads 0.
                buffer.put(buffer.position(), pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
                return null;
            }
            if (name.equals("glGetIntegerv") && args[1] instanceof IntBuffer) {
                IntBuffer buffer = (IntBuffer) args[1];
                // Every glGetIntegerv query reads 8 whatever the parameter, while real GL reports
                // that parameter's own value.
                buffer.put(buffer.position(), 8);
                return null;
            }
            if (name.equals("toString")) return "StandInGL20";
            if (name.equals("hashCode")) return System.identityHashCode(proxy);
            if (name.equals("equals")) return proxy == args[0];
            if (type == String.class) return "";
            if (type == int.class) return 0;
            if (type == boolean.class) return false;
            return null;
        });
    }
}
