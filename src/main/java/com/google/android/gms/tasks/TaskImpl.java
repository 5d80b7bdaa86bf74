/*
 * Completable task whose listeners wait in b until b.flush runs once the task is complete. The
 * lock a guards the completed flag c and the stored exception d. Each completing method sets c
 * under the lock and flushes only after releasing it, so listeners run without the lock held.
 */
package com.google.android.gms.tasks;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executor;

final class TaskImpl<TResult>
        extends Task<TResult> {
    private final Object a = new Object();
    private final CompletionListenerQueue<TResult> b = new CompletionListenerQueue<>();
    private boolean c;
    private Exception d;

    private void checkNotComplete() {
        // Completing twice fails with this message; trySetException is the variant that tolerates
        // an already completed task.
        Preconditions.checkState(!this.c, "Task is already complete");
    }

    @Override
    public final Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        // The listener is queued before c is checked, so one added while completion is under way
        // is still run by whichever flush drains the queue.
        this.b.add(new ExecutorCompletionListener<>(executor, listener));
        synchronized (this.a) {
            if (!this.c) {
                return this;
            }
        }
        // The task is already complete, so flush at once; otherwise the new listener would wait
        // for a flush that never comes.
        this.b.flush(this);
        return this;
    }

    public final void setException(Exception exception) {
        Preconditions.checkNotNull(exception, "Exception must not be null");
        synchronized (this.a) {
            checkNotComplete();
            this.c = true;
            this.d = exception;
        }
        this.b.flush(this);
    }

    public final void setResult(TResult result) {
        synchronized (this.a) {
            checkNotComplete();
            this.c = true;
        }
        this.b.flush(this);
    }

    @Override
    public final boolean isSuccessful() {
        synchronized (this.a) {
            // Success means complete with no stored exception; an incomplete task is never
            // successful.
            return (this.c) && (this.d == null);
        }
    }

    @Override
    public final Exception getException() {
        synchronized (this.a) {
            return this.d;
        }
    }

    public final boolean trySetException(Exception exception) {
        Preconditions.checkNotNull(exception, "Exception must not be null");
        synchronized (this.a) {
            if (this.c) {
                return false;
            }
            this.c = true;
            this.d = exception;
        }
        // Only the call that actually completed the task flushes and returns true.
        this.b.flush(this);
        return true;
    }
}
