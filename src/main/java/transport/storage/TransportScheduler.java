/*
 * Declares scheduling of work for a named context after a time offset at a given priority, along
 * with config access and shutdown.
 */
package transport.storage;

import scheduling.SchedulerResult;
import scheduling.SchedulerSpec;

public interface TransportScheduler {
    void schedule(long timeOffset, SchedulerSpec.Priority priority, String contextName);
    SchedulerResult getConfig();
    void shutdown();
}
