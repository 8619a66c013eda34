package com.pelmenex.x.example;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The framework's host for its example and tests: libGDX's headless backend. The headless backend
 * has no GL, so a stand-in for the GPU takes its place: every GL call does nothing and answers
 * zero, but for the name 1 of each created shader and program, which report that they compiled and
 * linked.
 */
public final class HeadlessHost {
    private static HeadlessApplication shared;

    public static HeadlessApplication start(ApplicationListener listener) {
        // Both GL fields are set before the application exists, so anything created in the
        // listener's create finds a GL.
        Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        // A shader or program status query gets 1 written into its result buffer.
                        // This reports a successful compile or link, so shader setup does not
                        // fail.
                        if (method.getName().startsWith("glGet") && args.length == 3 && args[2] instanceof IntBuffer
                                && ((Integer) args[1] == GL20.GL_COMPILE_STATUS || (Integer) args[1] == GL20.GL_LINK_STATUS))
                            ((IntBuffer) args[2]).put(0, 1);
                        Class<?> type = method.getReturnType();
                        // Every glCreate call returns the name 1, so created shaders and programs
                        // all share that name.
                        if (method.getName().startsWith("glCreate")) return 1;
                        // Other calls return the zero value for their return type. Void and object
                        // returns get null, and strings get an empty string.
                        return type == int.class ? (Object) 0 : type == boolean.class ? (Object) false
                                : type == float.class ? (Object) 0f : type == String.class ? "" : null;
                    }
                });
        return new HeadlessApplication(listener, new HeadlessApplicationConfiguration());
    }

    /**
     * Starts one host with an empty listener for the whole run, for tests.
     */
    public static synchronized void start() {
        // Gdx's fields are global, so tests share one host for the whole run instead of building
        // one per test.
        if (shared == null)
            shared = start(new ApplicationAdapter() {
            });
    }

    /**
     * Waits until the host has run what was posted to it before this call.
     */
    public static void runPosted() throws InterruptedException {
        // The latch's runnable is queued behind everything posted earlier. When it has run, those
        // have run too.
        final CountDownLatch latch = new CountDownLatch(1);
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                latch.countDown();
            }
        });
        // If nothing has run within 5 seconds, the host is taken to be stuck.
        if (!latch.await(5, TimeUnit.SECONDS)) throw new IllegalStateException("The host ran nothing posted.");
    }

    private HeadlessHost() {
    }
}
