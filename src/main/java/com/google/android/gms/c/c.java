package com.google.android.gms.c;

/**
 * Completion source for a task; the task handed out by a() is the same g instance that the setters
 * complete.
 */
public final class c<TResult> {
    private final g<TResult> a = new g();

    public final void a(TResult result) {
        this.a.a((TResult) null);
    }

    public final void a(Exception exception) {
        this.a.a(exception);
    }

    /**
     * Returns the shared g, so listeners added to it see completions made through this object.
     */
    public final b<TResult> a() {
        return this.a;
    }

    /**
     * Unlike the setters, this returns false instead of failing when the task has already
     * completed.
     */
    public final boolean b(Exception e) {
        return this.a.b(e);
    }
}
