package com.gardaro;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Runs test code on the GL thread of one LWJGL3 window (under Xvfb in CI), kept for the whole
 * test run, for the classes that need GL: textures, batches, the light handler.
 */
public final class GlThread {

    private static final BlockingQueue<FutureTask<?>> work = new LinkedBlockingQueue<>();
    private static Thread thread;

    public static synchronized <T> T call(Callable<T> task) throws Exception {
        if (thread == null) {
            thread = new Thread(() -> {
                Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
                config.setWindowedMode(480, 800);
                config.disableAudio(true);
                new Lwjgl3Application(new ApplicationAdapter() {
                    @Override
                    public void render() {
                        FutureTask<?> next;
                        while ((next = work.poll()) != null) {
                            next.run();
                        }
                    }
                }, config);
            }, "gl");
            thread.setDaemon(true);
            thread.start();
        }
        FutureTask<T> future = new FutureTask<>(task);
        work.add(future);
        try {
            return future.get(60, TimeUnit.SECONDS);
        } catch (java.util.concurrent.ExecutionException e) {
            throw (Exception) e.getCause();
        }
    }
}
