package com.google.android.gms.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.Executor;

import org.junit.Test;

/**
 * The task completion source c and the task it hands out.
 */
public class TaskTest {
    private final Queue<Runnable> queued = new ArrayDeque<>();
    private final Executor executor = queued::add;
    private final List<b<String>> calls = new ArrayList<>();

    private void runQueued() {
        while (!queued.isEmpty()) {
            queued.poll().run();
        }
    }

    @Test
    public void listenersBeforeAndAfterCompletionRunOnceOnTheirExecutors() {
        c<String> source = new c<>();
        b<String> task = source.a();
        task.a(executor, calls::add);
        assertTrue(queued.isEmpty());

        source.a("done");
        assertTrue(calls.isEmpty());
        runQueued();
        task.a(executor, calls::add);
        runQueued();

        assertEquals(2, calls.size());
        assertSame(task, calls.get(0));
        assertTrue(task.a());
        assertNull(task.b());
    }

    @Test
    public void aCompletedTaskCannotCompleteAgain() {
        c<String> source = new c<>();
        source.a("done");

        IllegalStateException twice = assertThrows(IllegalStateException.class, () -> source.a(new Exception()));
        assertEquals("Task is already complete", twice.getMessage());
        assertFalse(source.b(new Exception()));
        assertTrue(source.a().a());
        assertNull(source.a().b());
    }

    @Test
    public void aFailedOrUnfinishedTaskIsNotSuccessful() {
        c<String> source = new c<>();
        assertFalse(source.a().a());
        Exception failure = new Exception("failed");

        assertTrue(source.b(failure));

        assertFalse(source.a().a());
        assertSame(failure, source.a().b());
    }

    @Test
    public void aNullExceptionIsRefused() {
        c<String> source = new c<>();

        NullPointerException refused = assertThrows(NullPointerException.class, () -> source.b(null));
        assertEquals("Exception must not be null", refused.getMessage());
        assertThrows(NullPointerException.class, () -> source.a((Exception) null));
        assertFalse(source.a().a());
    }
}
