/*
 * One shared pool of exactly two threads with an unbounded queue, so extra tasks wait instead of
 * being rejected.
 */
package wifi.app.startup;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The start-up's background pool.
 */
public final class ExecutorHolder {
    public static final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(2, 2, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
}
