package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

/**
 * A task that completes once, with success or with an exception.
 */
public abstract class Task<TResult> {
    /**
     * Adds a listener that runs on the executor once the task completes.
     */
    public abstract Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener);

    /**
     * True when the task completed with no exception.
     */
    public abstract boolean isSuccessful();

    /**
     * The exception the task failed with, or null.
     */
    public abstract Exception getException();
}
