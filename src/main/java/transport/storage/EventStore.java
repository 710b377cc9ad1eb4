/*
 * Declares persistent storage for transport events grouped by TransportContext. It covers
 * per-context next-call times, pending-event checks, saving and loading events, recording
 * failures, deletion and cleanup, and it extends Closeable, so callers close it when they are
 * done.
 */
package transport.storage;

import java.io.Closeable;

import runtime.EventInternal;
import runtime.TransportContext;

public interface EventStore extends Closeable {
    long getNextCallTime(TransportContext contextName);
    void setNextCallTime(TransportContext contextName, long millis);
    int cleanUp();
    Iterable<TransportContext> getAllContexts();
    boolean hasPendingEvents(TransportContext contextName);
    PersistedEvent persist(TransportContext transportContext, EventInternal event);
    Iterable<PersistedEvent> loadEvents(TransportContext contextName);
    void recordFailures(Iterable<PersistedEvent> events);
    void deleteEvents(Iterable<PersistedEvent> events);
}
