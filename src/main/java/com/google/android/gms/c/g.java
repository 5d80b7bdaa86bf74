package com.google.android.gms.c;

import java.util.concurrent.Executor;

/**
 * Task state: c marks completion and d holds the failure, where null means success once c is set.
 */
final class g<TResult>
        extends b<TResult> {
    private final Object a = new Object();
    private final f<TResult> b = new f();
    private boolean c;
    private Exception d;

    private void c() {
        // Completing twice fails with this message; b(Exception) is the variant that tolerates an
        // already completed task.
        android.support.b.a.e.a(!this.c, "Task is already complete");
    }

    @Override
    public final b<TResult> a(Executor executor, a<TResult> listener) {
        // The listener is queued before the state is checked, so a completion racing with this
        // call still flushes it.
        this.b.a(new d(executor, listener));
        synchronized (this.a) {
            if (!this.c) {
                return this;
            }
        }
        // The task is already complete, so the queue is flushed now rather than waiting for a
        // completion that has passed.
        this.b.a(this);
        return this;
    }

    public final void a(Exception exception) {
        android.support.b.a.e.a(exception, "Exception must not be null");
        synchronized (this.a) {
            c();
            this.c = true;
            this.d = exception;
        }
        // Listeners are flushed outside lock a so that their callbacks never run while the state
        // lock is held.
        this.b.a(this);
    }

    public final void a(TResult result) {
        synchronized (this.a) {
            c();
            this.c = true;
        }
        this.b.a(this);
    }

    @Override
    public final boolean a() {
        synchronized (this.a) {
            // Success means completed with no exception; a task that is not yet complete reports
            // false.
            return (this.c) && (this.d == null);
        }
    }

    @Override
    public final Exception b() {
        synchronized (this.a) {
            return this.d;
        }
    }

    public final boolean b(Exception exception) {
        android.support.b.a.e.a(exception, "Exception must not be null");
        synchronized (this.a) {
            // An already completed task is left unchanged, and false tells the caller that its
            // exception was dropped.
            if (this.c) {
                return false;
            }
            this.c = true;
            this.d = exception;
        }
        this.b.a(this);
        return true;
    }
}
