package com.google.android.gms.c;

/**
 * Completion listener of a task; a(b) is called once the task completes.
 */
public interface a<TResult> {
    void a(b<TResult> task);
}
