package com.soldanix.bussinesscloud.global.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A thread pool of the given type that runs the tasks handed to execute.
 */
public class RxThreadPoolTool {

    public enum Type {
        /** One thread: tasks run one at a time, in the order given. */
        SingleThread
    }

    private final ExecutorService exec;

    public RxThreadPoolTool(Type type, int corePoolSize) {
        exec = Executors.newFixedThreadPool(type == Type.SingleThread ? 1 : corePoolSize);
    }

    public void execute(Runnable command) {
        exec.execute(command);
    }
}
