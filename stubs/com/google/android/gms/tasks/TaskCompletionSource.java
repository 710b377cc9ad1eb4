// Stand-in for Google Play services Tasks (com.google.android.gms.tasks.TaskCompletionSource):
// the producer side of a Task.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TaskCompletionSource<TResult> {
    private final TaskImpl<TResult> task = new TaskImpl<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.complete(result, null);
    }

    public void setException(Exception e) {
        task.complete(null, e);
    }

    private static final class TaskImpl<T> extends Task<T> {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final List<Runnable> pending = new ArrayList<>();
        private boolean complete;
        private T result;
        private Exception exception;

        synchronized void complete(T value, Exception e) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            result = value;
            exception = e;
            for (Runnable r : pending) main.post(r);
            pending.clear();
        }

        private synchronized Task<T> whenDone(Runnable r) {
            if (complete) main.post(r);
            else pending.add(r);
            return this;
        }

        @Override public synchronized boolean isComplete() { return complete; }

        @Override public synchronized boolean isSuccessful() { return complete && exception == null; }

        @Override public boolean isCanceled() { return false; }

        @Override public synchronized Exception getException() { return exception; }

        @Override public synchronized T getResult() {
            if (!complete) throw new IllegalStateException("Task is not yet complete");
            if (exception != null) throw new RuntimeExecutionException(exception);
            return result;
        }

        @Override public synchronized <X extends Throwable> T getResult(Class<X> exceptionType) throws X {
            if (exceptionType.isInstance(exception)) throw exceptionType.cast(exception);
            return getResult();
        }

        @Override public Task<T> addOnSuccessListener(OnSuccessListener<? super T> l) {
            return whenDone(() -> { if (isSuccessful()) l.onSuccess(result); });
        }

        @Override public Task<T> addOnFailureListener(OnFailureListener l) {
            return whenDone(() -> { if (exception != null) l.onFailure(exception); });
        }

        @Override public Task<T> addOnCompleteListener(OnCompleteListener<T> l) {
            return whenDone(() -> l.onComplete(this));
        }

        @Override public Task<T> addOnCanceledListener(OnCanceledListener l) {
            return this; // nothing here is ever cancelled
        }

        @Override public <R> Task<R> continueWith(Continuation<T, R> c) {
            TaskCompletionSource<R> next = new TaskCompletionSource<>();
            whenDone(() -> {
                try {
                    next.setResult(c.then(this));
                } catch (Exception e) {
                    next.setException(e);
                }
            });
            return next.getTask();
        }

        @Override public <R> Task<R> continueWithTask(Continuation<T, Task<R>> c) {
            TaskCompletionSource<R> next = new TaskCompletionSource<>();
            whenDone(() -> {
                try {
                    c.then(this).addOnCompleteListener(t -> {
                        if (t.isSuccessful()) next.setResult(t.getResult());
                        else next.setException(t.getException());
                    });
                } catch (Exception e) {
                    next.setException(e);
                }
            });
            return next.getTask();
        }
    }
}
