package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * The marker that a finished frame leaves in place of its continuation: resuming it again is an
 * error, while the no-op kind swallows results and carries an empty context that gives way to any
 * other.
 */
@RunWith(RobolectricTestRunner.class)
public class CompletedContinuationTest {

    @Test
    public void aFinishedFrameRejectsASecondResumeAndItsContext() {
        try {
            CompletedContinuation.COMPLETED.resumeWith(42);
            fail("resumed a finished frame");
        } catch (IllegalStateException expected) {
            assertEquals("This continuation is already complete", expected.getMessage());
        }
        try {
            CompletedContinuation.COMPLETED.getContext();
            fail("read the context of a finished frame");
        } catch (IllegalStateException expected) {
            assertEquals("This continuation is already complete", expected.getMessage());
        }
    }

    @Test
    public void theNoOpKindIgnoresResultsAndItsEmptyContextGivesWayToAnother() {
        CompletedContinuation.NO_OP.resumeWith(kotlin.ResultKt.createFailure(new RuntimeException("ignored")));

        CoroutineContext empty = CompletedContinuation.NO_OP.getContext();
        assertNull(empty.get(Job.Key));
        CoroutineContext io = Dispatchers.getIO();
        assertSame(io, empty.plus(io));
        assertSame(empty, empty.minusKey(Job.Key));
        assertEquals("start", empty.fold("start", (acc, element) -> acc + element));
    }
}
