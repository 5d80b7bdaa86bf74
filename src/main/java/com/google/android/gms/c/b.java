package com.google.android.gms.c;

import java.util.concurrent.Executor;

/**
 * A task that completes once, with success or with an exception.
 */
public abstract class b<TResult> {
    /**
     * Adds a listener that runs on the executor once the task completes.
     */
    public abstract b<TResult> a(Executor executor, a<TResult> listener);

    /**
     * True when the task completed with no exception.
     */
    public abstract boolean a();

    /**
     * The exception the task failed with, or null.
     */
    public abstract Exception b();
}
