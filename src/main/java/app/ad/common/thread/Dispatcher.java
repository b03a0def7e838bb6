/*
 * Wraps one Handler bound to the main looper; post() always queues the task, even when called on
 * the main thread.
 */
package app.ad.common.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread's message queue.
 */
public class Dispatcher {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void post(Runnable task) {
        mainHandler.post(task);
    }
}
