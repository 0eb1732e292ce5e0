/*
 * Runs submitted Runnables on a private thread pool whose threads are named android_0, android_1
 * and so on.
 */
package com.soldanix.bussinesscloud.model.executor;

import android.support.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor implements Executor{

    /**
     * Three core threads; ThreadPoolExecutor puts further tasks in the unbounded
     * LinkedBlockingQueue and adds threads up to 5 only when the queue refuses a task.
     */
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 5,
            10, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory());

    @Override
    public void execute(@NonNull Runnable command) {
        executor.execute(command);
    }

    private static class NamedThreadFactory implements ThreadFactory {

        private int counter = 0;

        @Override
        public Thread newThread(@NonNull Runnable r) {
            // Post-increment: the first thread is android_0, the next android_1.
            return new Thread(r, "android_" + counter++);
        }
    }

}
