package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

/**
 * Wraps a listener with the executor it must run on; completion callbacks arrive through
 * onComplete.
 */
final class ExecutorCompletionListener<TResult>
  implements OnCompleteListener<TResult>
{
  /**
   * Lock guarding c, shared with CompletionRunnable, which is why it is package-private.
   */
  final Object b = new Object();
  private final Executor a;
  /**
   * Null means no callback; both onComplete and the runnable check it under b.
   */
  OnCompleteListener<TResult> c;
  
  public ExecutorCompletionListener(Executor paramExecutor, OnCompleteListener<TResult> paramListener)
  {
    this.a = paramExecutor;
    this.c = paramListener;
  }
  
  @Override
  public final void onComplete(Task<TResult> paramTask)
  {
    // The check on c is made under lock b, so a concurrent change to c is seen before dispatching.
    synchronized (this.b)
    {
      if (this.c == null) {
        return;
      }
    }
    // Dispatch happens outside the lock, so a slow or blocking executor never holds b.
    this.a.execute(new CompletionRunnable<>(this, paramTask));
  }
}
