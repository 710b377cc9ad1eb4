package com.whatstools.convertlongvideo2status.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs tasks one after another on one background thread (the video parts are cut in order). */
public final class BackgroundExecutor {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private BackgroundExecutor() {
    }

    public static void execute(Task task) {
        EXECUTOR.execute(task::execute);
    }

    /** A unit of background work; id, delay and serial are kept as given. */
    public abstract static class Task {
        private final String id;
        private final long delayMs;
        private final String serial;

        public Task(String id, long delayMs, String serial) {
            this.id = id;
            this.delayMs = delayMs;
            this.serial = serial;
        }

        public abstract void execute();
    }
}
