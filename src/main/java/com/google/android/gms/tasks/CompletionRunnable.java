package com.google.android.gms.tasks;

/**
 * Runs on the executor of an ExecutorCompletionListener and calls its listener with the task,
 * unless the listener was cleared.
 */
final class CompletionRunnable<TResult>
  implements Runnable
{
  private final ExecutorCompletionListener<TResult> completionListener;
  private final Task<TResult> task;
  
  CompletionRunnable(ExecutorCompletionListener<TResult> paramCompletionListener, Task<TResult> paramTask)
  {
    this.completionListener = paramCompletionListener;
    this.task = paramTask;
  }
  
  /**
   * The listener is called while b is held, so c cannot change between the null check and the
   * call.
   */
  public final void run()
  {
    synchronized (this.completionListener.b)
    {
      if (this.completionListener.c != null) {
        this.completionListener.c.onComplete(this.task);
      }
    }
  }
}
