package com.google.android.gms.tasks;

/**
 * Completion source for a task; the task handed out by getTask() is the same TaskImpl instance
 * that the setters complete.
 */
public final class TaskCompletionSource<TResult> {
    /**
     * One task per source, so a source completes at most once. Later setResult or setException
     * calls throw IllegalStateException.
     */
    private final TaskImpl<TResult> a = new TaskImpl<>();

    /**
     * Completes the shared task as successful and flushes its listeners.
     */
    public final void setResult(TResult result) {
        this.a.setResult(null);
    }

    /**
     * A null exception throws NullPointerException before any state changes.
     */
    public final void setException(Exception exception) {
        this.a.setException(exception);
    }

    /**
     * Returns the shared TaskImpl, so listeners added to it see completions made through this
     * object.
     */
    public final Task<TResult> getTask() {
        return this.a;
    }

    /**
     * Unlike the setters, this returns false instead of failing when the task has already
     * completed.
     */
    public final boolean trySetException(Exception e) {
        return this.a.trySetException(e);
    }
}
