/*
 * Gives each Mutation a parentless Job so that cancellation can be read back from it. The test
 * calls the static MutationGuard.acquire directly and inspects the guard's current slot after each
 * call. The first test pairs two mutations of priority 1; the second holds priority 2 and offers
 * priority 1.
 */
package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import org.junit.Test;

/** A new mutation takes the guard's slot from one of no higher priority and cancels it; a higher one keeps it. */
public class MutationGuardTest {

    @Test
    public void newMutationCancelsTheRunningOneOfEqualPriority() {
        MutationGuard guard = new MutationGuard();
        Job first = JobKt.Job(null);
        Job second = JobKt.Job(null);
        MutationGuard.acquire(guard, new Mutation(1, first));
        Mutation next = new Mutation(1, second);
        MutationGuard.acquire(guard, next);
        // Equal priority is enough to take over: the earlier job is cancelled, while the new one
        // keeps running and now sits in the slot.
        assertTrue(first.isCancelled());
        assertFalse(second.isCancelled());
        assertSame(next, guard.current.get());
    }

    @Test
    public void lowerPriorityMutationLeavesTheRunningOne() {
        MutationGuard guard = new MutationGuard();
        Job running = JobKt.Job(null);
        Mutation held = new Mutation(2, running);
        MutationGuard.acquire(guard, held);
        try {
            // The refused call throws a CancellationException, caught below. The held job is not
            // cancelled and stays in the slot.
            MutationGuard.acquire(guard, new Mutation(1, JobKt.Job(null)));
            fail("a lower priority mutation took the slot");
        } catch (CancellationException expected) {
            assertFalse(running.isCancelled());
            assertSame(held, guard.current.get());
        }
    }
}
