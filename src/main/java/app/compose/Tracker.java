/*
 * Contract for a component that records timestamped values into a SampleBuffer and lets callers
 * wait, with a timeout, for samples through callbacks. An enabled flag can be read and set.
 */
package app.compose;

import results.VoidResult;
import lang.Unit;
import callbacks.ResultCallback;
import buffers.SampleBuffer;

public interface Tracker {
    void record(long timestamp, long value, int flags);
    Object awaitSamples(long timeoutMillis, ResultCallback<? super VoidResult> callback);
    SampleBuffer getBuffer();
    long computeDelay(long timestamp, int index);
    Object awaitLatest(long timeoutMillis, ResultCallback<? super Unit> callback);
    boolean hasData();
    boolean isEnabled();
    void setEnabled(boolean enabled);
}
