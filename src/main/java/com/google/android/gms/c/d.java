package com.google.android.gms.c;

import java.util.concurrent.Executor;

/**
 * Wraps a listener with the executor it must run on; completion callbacks arrive through a(b).
 */
final class d<TResult>
  implements a<TResult>
{
  final Object b = new Object();
  private final Executor a;
  a<TResult> c;
  
  public d(Executor paramExecutor, a<TResult> paramListener)
  {
    this.a = paramExecutor;
    this.c = paramListener;
  }
  
  @Override
  public final void a(b<TResult> paramTask)
  {
    // The check on c is made under lock b, so a concurrent change to c is seen before dispatching.
    synchronized (this.b)
    {
      if (this.c == null) {
        return;
      }
    }
    // Dispatch happens outside the lock, so a slow or blocking executor never holds b.
    this.a.execute(new e(this, paramTask));
  }
}
