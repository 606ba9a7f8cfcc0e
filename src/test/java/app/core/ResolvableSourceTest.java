package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.JobKt;
import org.junit.After;
import org.junit.Test;

/**
 * A suspend function written the way the Java files write them (a ResumeContinuation frame on a
 * ResolvableSource caller, waiting on a Callback4) really suspends, resumes on its context's
 * dispatcher with the value that it is sent, releases its intercepted continuation when done, and
 * resumes with the failure when its job is cancelled while it waits.
 */
public class ResolvableSourceTest {
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> new Thread(r, "frame-test"));
    private final CompletableJob job = JobKt.Job(null);
    private final CompletableFuture<Object> done = new CompletableFuture<>();
    private final AtomicReference<String> resumedOn = new AtomicReference<>();
    private final AtomicReference<Callback4> pending = new AtomicReference<>();

    @After
    public void stop() {
        executor.shutdownNow();
    }

    /** Waits for a value sent to a Callback4, then returns it with a prefix. */
    private final SuspendingStep waitForValue = new SuspendingStep() {
        @Override
        public Object dispatch(Continuation2 continuation) {
            ResumeContinuation frame;
            if (continuation instanceof ResumeContinuation
                    && (((ResumeContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
                frame = (ResumeContinuation) continuation;
                frame.label -= Integer.MIN_VALUE;
            } else {
                frame = new ResumeContinuation(this, (ResolvableSource) continuation);
            }
            switch (frame.label) {
                case 0: {
                    frame.label = 1;
                    Callback4 callback = new Callback4(1, ContinuationIntrinsics.intercepted(frame));
                    callback.initCancellability();
                    pending.set(callback);
                    Object result = callback.getResult();
                    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return result;
                    }
                    return "got " + result;
                }
                case 1:
                    resumedOn.set(Thread.currentThread().getName());
                    ResultKt.throwOnFailure(frame.result);
                    return "got " + frame.result;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
        }
    };

    /** The calling frame: ends with what it is resumed with. */
    private final class Caller extends ResolvableSource {
        Caller(Continuation2 completion) {
            super(completion);
        }

        @Override
        public Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            return result;
        }
    }

    private final Continuation2 completion = new Continuation2() {
        @Override
        public CoroutineContext getContext() {
            return ExecutorsKt.from(executor).plus(job);
        }

        @Override
        public void resumeWith(Object result) {
            if (result instanceof Result.Failure) {
                done.completeExceptionally(((Result.Failure) result).exception);
            } else {
                done.complete(result);
            }
        }
    };

    @Test
    public void suspendsAndResumesOnItsDispatcherWithTheValueSent() throws Exception {
        Caller caller = new Caller(completion);
        assertSame(CoroutineSingletons.COROUTINE_SUSPENDED, waitForValue.dispatch(caller));
        assertTrue(!done.isDone());

        pending.get().onComplete("value");

        assertEquals("got value", done.get(5, TimeUnit.SECONDS));
        assertEquals("frame-test", resumedOn.get());
        // Once done, the frame has let go of its intercepted continuation (its release step ran).
        assertSame(CompletedContinuation.COMPLETED, caller.resolvedRef);
    }

    @Test
    public void cancellingTheJobResumesTheWaitingFrameWithTheFailure() throws Exception {
        assertSame(CoroutineSingletons.COROUTINE_SUSPENDED, waitForValue.dispatch(new Caller(completion)));

        job.cancel(null);

        try {
            done.get(5, TimeUnit.SECONDS);
            throw new AssertionError("completed although its job was cancelled");
        } catch (java.util.concurrent.CancellationException expected) {
            // CompletableFuture.get throws a CancellationException that it completed with as it is.
            assertTrue(done.isCompletedExceptionally());
        }
    }
}
