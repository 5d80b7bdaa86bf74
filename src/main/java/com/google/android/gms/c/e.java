package com.google.android.gms.c;

/**
 * Runs on the executor of d and calls its listener with the task, unless the listener was cleared.
 */
final class e<TResult>
  implements Runnable
{
  private final d<TResult> a;
  private final b<TResult> b;
  
  e(d<TResult> paramD, b<TResult> paramTask)
  {
    this.a = paramD;
    this.b = paramTask;
  }
  
  public final void run()
  {
    synchronized (this.a.b)
    {
      if (this.a.c != null) {
        this.a.c.a(this.b);
      }
    }
  }
}
