/*
 * Static access point for the shared coordinator and for main-thread dispatch through
 * ActivityTracker.
 */
package com.fenrizo.ads.gromore;

import unnamed.ActivityTracker;
import unnamed.GroMoreCoordinator;

/**
 * 广告初始化的运行环境：全局协调器与切到主线程执行。
 */
public final class GroMoreRuntime {
    /**
     * Created once when the class loads and shared by every caller in the process.
     */
    public static final GroMoreCoordinator coordinator = new GroMoreCoordinator();

    /**
     * ActivityTracker.runOnMain runs the task at once on the main thread and posts it from any
     * other thread.
     */
    public static void runOnMain(Runnable runnable) {
        ActivityTracker.runOnMain(runnable);
    }
}
