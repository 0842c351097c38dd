/*
 * Keeps one daemon thread that runs an LWJGL3 application, whose render loop drains a shared queue
 * of FutureTasks. Test code hands work to call and blocks until the GL thread has run it. The
 * thread and window are made on the first call and kept for later calls. startGame goes through
 * call once to install a 480 x 800 desktop platform and run the game's create. Both methods are
 * synchronized, so callers queue their work one at a time.
 */
package com.gardaro;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.gardaro.b.platform.PlatformInfo;
import com.gardaro.b.platform.PlatformType;
import com.gardaro.core.BaseGame;
import com.gardaro.core.GameContext;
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

    /**
     * call fills this on the test thread and the GL thread empties it every frame; the blocking
     * queue makes that hand-off safe between threads.
     */
    private static final BlockingQueue<FutureTask<?>> work = new LinkedBlockingQueue<>();
    private static Thread thread;

    /**
     * Set only after the setup task returns, so if setup throws, the next startGame tries again.
     */
    private static boolean started;

    /**
     * Wires the engine's services once, as the game does when it starts (BaseGame.create), on a
     * 480 x 800 desktop platform.
     */
    public static synchronized void startGame() throws Exception {
        if (!started) {
            call(() -> {
                GameContext.platform = new PlatformInfo(PlatformType.DESK_TOP) {
                    public int getWidth() { return 480; }
                    public int getHeight() { return 800; }
                    public String getName() { return "test"; }
                };
                new BaseGame() { }.create();
                return null;
            });
            started = true;
        }
    }

    public static synchronized <T> T call(Callable<T> task) throws Exception {
        if (thread == null) {
            // The Lwjgl3Application constructor runs the application loop and does not return
            // while the window is open, so it gets a thread of its own.
            thread = new Thread(() -> {
                Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
                config.setWindowedMode(480, 800);
                config.disableAudio(true);
                new Lwjgl3Application(new ApplicationAdapter() {
                    @Override
                    public void render() {
                        FutureTask<?> next;
                        // Runs every task queued so far in each frame, so queued work waits at
                        // most one frame.
                        while ((next = work.poll()) != null) {
                            next.run();
                        }
                    }
                }, config);
            }, "gl");
            // A daemon thread, so the open window does not keep the JVM alive once the tests end.
            thread.setDaemon(true);
            thread.start();
        }
        FutureTask<T> future = new FutureTask<>(task);
        work.add(future);
        try {
            // Waits at most 60 seconds, after which a TimeoutException reaches the test.
            return future.get(60, TimeUnit.SECONDS);
        } catch (java.util.concurrent.ExecutionException e) {
            // Unwraps the task's failure so the test sees the original AssertionError or exception
            // and not an ExecutionException.
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            throw (Exception) e.getCause();
        }
    }
}
