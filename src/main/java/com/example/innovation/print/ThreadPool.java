package com.example.innovation.print;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared worker pool for the printer: connecting, building receipts and writing to the
 * Bluetooth socket all run here, off the main thread.
 */
public class ThreadPool {
    private static ThreadPool sInstance;

    private final ExecutorService mExecutor = Executors.newFixedThreadPool(3);

    private ThreadPool() {
    }

    public static synchronized ThreadPool getInstantiation() {
        if (sInstance == null) {
            sInstance = new ThreadPool();
        }
        return sInstance;
    }

    public void addTask(Runnable runnable) {
        mExecutor.execute(runnable);
    }
}
