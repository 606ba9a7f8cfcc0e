/*
 * Drives a hand-written SuspendLambda subclass through kotlinx.coroutines to show that it suspends
 * and resumes. DelayedDouble keeps its step in a label field. At label 0 invokeSuspend delays 20
 * ms; at label 1 it returns twice the input. create makes a fresh copy bound to a new completion,
 * and compute builds that copy and starts it. One test runs it with runBlocking. The other uses an
 * undispatched start with a hand-made continuation that records the result and releases a latch.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

/**
 * A suspend lambda on SuspendLambda, written the way the first commit writes them (a label
 * switch in invokeSuspend, a copy per completion in create), really suspends inside a
 * Kotlin coroutine and resumes to its result.
 */
@RunWith(RobolectricTestRunner.class)
public class SuspendLambdaBaseTest {

    /** Waits, then doubles its input. */
    static final class DelayedDouble extends SuspendLambda implements SuspendFunction1 {
        /**
         * Carried into every copy that create makes, so each run doubles the same number.
         */
        final int input;
        /**
         * 0 before the first step and 1 once the delay is under way; any other value reaches the
         * default branch and throws.
         */
        int label;

        DelayedDouble(int input, Continuation2 completion) {
            super(2, completion);
            this.input = input;
        }

        @Override
        public Object invokeSuspend(Object result) {
            switch (label) {
                case 0:
                    kotlin.ResultKt.throwOnFailure(result);
                    // label must change before delay is called. When the delay later resumes this
                    // object, invokeSuspend then goes to case 1 instead of starting a second
                    // delay.
                    label = 1;
                    Object delayed = DelayKt.delay(20L, this);
                    // Returning the suspension marker makes the caller suspend too. The delay
                    // resumes this continuation through invokeSuspend when it ends.
                    if (delayed == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return delayed;
                    }
                    // fall through: the delay finished at once
                case 1:
                    // On resume, result holds the delay's outcome, and a failure such as
                    // cancellation is thrown here instead of producing a value.
                    kotlin.ResultKt.throwOnFailure(result);
                    // For example, 21 gives 42; the int is boxed because invokeSuspend returns
                    // Object.
                    return input * 2;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
        }

        @Override
        public Continuation2 create(Continuation2 completion, Object value) {
            // Each completion gets its own instance, so separate runs never share a label. The
            // value argument is not used.
            return new DelayedDouble(input, completion);
        }

        @Override
        public Object compute(Object receiver, Object completion) {
            // The fresh copy starts straight away, so this call returns either the suspension
            // marker or the doubled input.
            return ((DelayedDouble) create((Continuation2) completion, receiver))
                    .invokeSuspend(Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG);
        }
    }

    @Test
    public void runsToItsResultAfterSuspendingInAKotlinCoroutine() throws InterruptedException {
        // runBlocking creates the coroutine through create(receiver, completion), as launch does.
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new DelayedDouble(21, null));

        assertEquals(42, result);
    }

    @Test
    public void startedThroughInvokeWithKotlinsContinuationItResumesIntoIt() throws InterruptedException {
        // An undispatched start calls invoke(receiver, continuation) with kotlinx's own continuation.
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Object> outcome = new AtomicReference<>();
        // On success the result handed to resumeWith is the plain value, so outcome ends up
        // holding the Integer 16.
        Continuation<Object> completion = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                outcome.set(result);
                done.countDown();
            }
        };

        UndispatchedKt.startCoroutineUndispatched(new DelayedDouble(8, null), "receiver", completion);

        // The delay finishes on another thread, so the test waits on the latch instead of checking
        // at once.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(16, outcome.get());
    }
}
