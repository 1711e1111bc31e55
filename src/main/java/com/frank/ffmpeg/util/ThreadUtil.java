/*
 * Runs the task on a new single-thread executor on each call and returns that executor so the
 * caller can shut it down.
 */
package com.frank.ffmpeg.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtil {

    /**
     * 线程池
     */
    public static ExecutorService runInBackground(Runnable runnable) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(runnable);
        return executor;
    }
}
