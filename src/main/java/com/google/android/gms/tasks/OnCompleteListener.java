package com.google.android.gms.tasks;

/**
 * Completion listener of a task; onComplete is called once the task completes.
 */
public interface OnCompleteListener<TResult> {
    /**
     * The argument is the completed task itself; its outcome is read through isSuccessful and
     * getException.
     */
    void onComplete(Task<TResult> task);
}
