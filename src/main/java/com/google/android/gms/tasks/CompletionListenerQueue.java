/*
 * Queues completion listeners in arrival order and, on flush, hands each one the finished task.
 * Listeners are polled one at a time under the lock but called outside it, so a listener can call
 * add without deadlocking.
 */
package com.google.android.gms.tasks;

import java.util.ArrayDeque;
import java.util.Queue;

final class CompletionListenerQueue<TResult>
{
  private final Object a = new Object();
  private Queue<OnCompleteListener<TResult>> b;
  private boolean c;
  
  public final void add(OnCompleteListener<TResult> paramListener)
  {
    synchronized (this.a)
    {
      if (this.b == null) {
        this.b = new ArrayDeque<>();
      }
      this.b.add(paramListener);
      return;
    }
  }
  
  public final void flush(Task<TResult> paramTask)
  {
    OnCompleteListener<TResult> localListener;
    synchronized (this.a)
    {
      // A flush that is already running also polls listeners added meanwhile, so a second caller
      // just returns.
      if ((this.b == null) || (this.c)) {
        return;
      }
      this.c = true;
    }
    for (;;)
    {
      synchronized (this.a)
      {
        localListener = this.b.poll();
        if (localListener == null) {
          this.c = false;
          return;
        }
      }
      localListener.onComplete(paramTask);
    }
  }
}
