/*
 * Tests the task that a completion source hands out, using an executor that only queues runnables,
 * so each test decides when listener callbacks run by draining that queue. The tests cover
 * listener delivery before and after completion, single completion, the success and failure state,
 * and the refusal of a null exception.
 */
package com.google.android.gms.tasks;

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
 * The task completion source and the task it hands out.
 */
public class TaskTest {
    private final Queue<Runnable> queued = new ArrayDeque<>();
    /**
     * execute only enqueues the runnable, so no callback runs until runQueued drains the queue.
     */
    private final Executor executor = queued::add;
    private final List<Task<String>> calls = new ArrayList<>();

    /**
     * Polls until the queue is empty, so runnables queued while draining also run in the same
     * call.
     */
    private void runQueued() {
        while (!queued.isEmpty()) {
            queued.poll().run();
        }
    }

    @Test
    public void listenersBeforeAndAfterCompletionRunOnceOnTheirExecutors() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        Task<String> task = source.getTask();
        task.addOnCompleteListener(executor, calls::add);
        // Adding a listener to an unfinished task queues nothing yet.
        assertTrue(queued.isEmpty());

        source.setResult("done");
        // Completion only queues the callback, and the listener runs once the queue is drained.
        assertTrue(calls.isEmpty());
        runQueued();
        // A listener added after completion is queued at once. Two listeners giving a size of 2
        // shows that each ran exactly once, since an extra run would make it 3.
        task.addOnCompleteListener(executor, calls::add);
        runQueued();

        assertEquals(2, calls.size());
        // The listener receives the same task object that getTask returned.
        assertSame(task, calls.get(0));
        assertTrue(task.isSuccessful());
        assertNull(task.getException());
    }

    @Test
    public void aCompletedTaskCannotCompleteAgain() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        source.setResult("done");

        // A second completion through a setter throws with this message. trySetException instead
        // returns false and leaves the first outcome in place.
        IllegalStateException twice = assertThrows(IllegalStateException.class, () -> source.setException(new Exception()));
        assertEquals("Task is already complete", twice.getMessage());
        assertFalse(source.trySetException(new Exception()));
        assertTrue(source.getTask().isSuccessful());
        assertNull(source.getTask().getException());
    }

    @Test
    public void aFailedOrUnfinishedTaskIsNotSuccessful() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        assertFalse(source.getTask().isSuccessful());
        Exception failure = new Exception("failed");

        // The first completion through trySetException succeeds and returns true.
        assertTrue(source.trySetException(failure));

        assertFalse(source.getTask().isSuccessful());
        assertSame(failure, source.getTask().getException());
    }

    @Test
    public void aNullExceptionIsRefused() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();

        // Both ways of setting an exception reject null with a NullPointerException, and the task
        // stays unfinished, so isSuccessful is still false.
        NullPointerException refused = assertThrows(NullPointerException.class, () -> source.trySetException(null));
        assertEquals("Exception must not be null", refused.getMessage());
        assertThrows(NullPointerException.class, () -> source.setException(null));
        assertFalse(source.getTask().isSuccessful());
    }
}
