/*
 * Runs submitted tasks on a thread pool whose threads are named android_0, android_1 and so on.
 * The queue is an unbounded LinkedBlockingQueue, so ThreadPoolExecutor never grows past its three
 * core threads. As a result, the maximum of five threads and the ten-second keep-alive have no
 * effect, and tasks queue without limit.
 */
package com.soldanix.bussinesscloud.statistics.executor;

import android.support.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskExecutor implements Executor {
  private final ThreadPoolExecutor threadPool = new ThreadPoolExecutor(3, 5, 10,
      TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
      new NamedThreadFactory());

  public TaskExecutor() {

  }

  @Override
  public void execute(@NonNull Runnable command) {
    threadPool.execute(command);
  }

  private static class NamedThreadFactory implements ThreadFactory {

    /**
     * Numbering is per factory, so a second TaskExecutor also starts at android_0.
     */
    private final AtomicInteger threadCount = new AtomicInteger();

    @Override
    public Thread newThread(@NonNull Runnable r) {
      StringBuilder nameBuilder = new StringBuilder("android_");
      nameBuilder.append(threadCount.getAndIncrement());
      return new Thread(r, nameBuilder.toString());
    }
  }

}
