/*
 * Runs hand-written suspend-lambda frames, DelayedDouble and its two subclasses, on a dispatcher
 * backed by one named thread. Each frame records the thread of the step that follows its delay, so
 * each test checks both the value and that the step resumed on "kernel-test". The frames are
 * entered in two ways: through CoroutineLauncher.withContext awaited from runBlocking, and through
 * CoroutineLauncher.launch followed by a join. A frame built with a null completion serves only as
 * a template that create copies.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.ExecutorsKt;
import org.junit.After;
import org.junit.Test;

/**
 * A suspend lambda written the way the Java files write them (SuspendLambdaBase, label state
 * machine, create/invoke) suspends on kotlinx.coroutines and resumes on its dispatcher, whether it
 * is launched as the Java files launch blocks or awaited from a Kotlin coroutine; a failure after
 * the resume reaches the awaiting coroutine.
 */
public class CoroutineKernelTest {
    /**
     * A single named thread makes the recorded name prove which dispatcher ran the step. The list
     * is copy-on-write because the executor thread writes to it while the test thread reads it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> new Thread(r, "kernel-test"));
    private final CoroutineDispatcher dispatcher = ExecutorsKt.from(executor);
    private final List<String> threads = new CopyOnWriteArrayList<>();

    @After
    public void stop() {
        // JUnit makes a new instance for each test, so each test has its own executor and its
        // thread must be released afterwards.
        executor.shutdownNow();
    }

    /** Doubles its value after a real suspension; a negative value fails after the resume. */
    abstract static class DelayedDouble extends SuspendLambdaBase {
        final int value;
        final List<String> threads;
        /**
         * The position in the state machine: 0 on first entry, 1 after the delay.
         */
        int label;

        DelayedDouble(int value, List<String> threads, Continuation2 completion) {
            super(2, completion);
            this.value = value;
            this.threads = threads;
        }

        /**
         * Builds the value in one or two entries. On the first entry it checks the result, sets
         * label to 1 and calls delay. If delay suspends, COROUTINE_SUSPENDED goes back to the
         * caller, and the resume re-enters through case 1. Both paths then record the thread and
         * return value * 2, so 21 gives 42.
         */
        Object doubleAfterDelay(Object result) {
            switch (label) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    // Label must be 1 before delay is called, because the resume can re-enter this
                    // method before delay has returned. With label still 0, the frame would delay
                    // again.
                    label = 1;
                    if (DelayHelper.delay(20, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED;
                    }
                    break;
                case 1:
                    ResultKt.throwOnFailure(result);
                    break;
                default:
                    // Only labels 0 and 1 are ever set here, so any other value means the frame
                    // was resumed without being started.
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            // kotlinx.coroutines in debug mode appends " @coroutine#n" to the thread name.
            threads.add(Thread.currentThread().getName().split(" @")[0]);
            // The check runs after the delay, so a negative value fails on the resumed step: -1
            // throws "negative -1" from the executor thread.
            if (value < 0) {
                throw new IllegalArgumentException("negative " + value);
            }
            return value * 2;
        }
    }

    static final class Doubler extends DelayedDouble implements ContinuationInterface {
        Doubler(int value, List<String> threads, Continuation2 completion) {
            super(value, threads, completion);
        }

        @Override
        public Object invokeSuspend(Object result) {
            return doubleAfterDelay(result);
        }

        @Override
        public Continuation2 create(Continuation2 completion, Object receiver) {
            // Returns a fresh frame bound to the given completion, carrying over value and threads
            // with label back at 0.
            return new Doubler(value, threads, completion);
        }

        @Override
        public Object invoke(Object scope, Object completion) {
            // Creates the bound frame, then starts it with Unit as the first result.
            return ((Doubler) create((Continuation2) completion, (TaskScope) scope)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Doubler under the other names that the first commit's lambdas give the pieces (as
     * SuspendFunctionWorker does): step resumeWithValue, create createCoroutine, call invokeAndResume.
     */
    static final class NamedStepDoubler extends DelayedDouble implements SuspendFunction {
        NamedStepDoubler(int value, List<String> threads, Continuation2 completion) {
            super(value, threads, completion);
        }

        @Override
        public Object resumeWithValue(Object result) {
            return doubleAfterDelay(result);
        }

        @Override
        public Continuation2 createCoroutine(Continuation2 completion, Object receiver) {
            return new NamedStepDoubler(value, threads, completion);
        }

        @Override
        public Object invokeAndResume(Object scope, Object completion) {
            // The same create-then-start path as Doubler.invoke, under the SuspendFunction names.
            // The scope is passed through uncast.
            return ((NamedStepDoubler) createCoroutine((Continuation2) completion, scope)).resumeWithValue(Unit.INSTANCE);
        }
    }

    @Test
    public void aStepUnderAnotherNameIsResumedAfterItsSuspension() throws Exception {
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> CoroutineLauncher.withContext(dispatcher, new NamedStepDoubler(21, threads, null), continuation));

        // 21 doubled through the frame's resumed step gives 42. The step ran once, on the executor
        // thread.
        assertEquals(42, result);
        assertEquals(List.of("kernel-test"), threads);
    }

    @Test
    public void launchedLambdaSuspendsAndResumesOnItsDispatcher() throws Exception {
        // The scope wraps the executor's dispatcher, so the launched frame resumes there. Join is
        // then awaited from runBlocking.
        LaunchedJob job = CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(dispatcher), null, 0,
                new Doubler(21, threads, null), 3);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> job.join(continuation));

        // Completed and not cancelled means the frame returned normally after its delay.
        assertTrue(job.isCompleted() && !job.isCancelled());
        assertEquals(List.of("kernel-test"), threads);
    }

    @Test
    public void kotlinCoroutineAwaitsTheLambdasResult() throws Exception {
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> CoroutineLauncher.withContext(dispatcher, new Doubler(21, threads, null), continuation));

        assertEquals(42, result);
        assertEquals(List.of("kernel-test"), threads);
    }

    @Test
    public void failureAfterResumeReachesTheAwaitingCoroutine() throws Exception {
        try {
            // The IllegalArgumentException thrown on the executor thread after the resume comes
            // out of runBlocking on the test thread, with its message unchanged.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> CoroutineLauncher.withContext(dispatcher, new Doubler(-1, threads, null), continuation));
            fail("no failure");
        } catch (IllegalArgumentException expected) {
            assertEquals("negative -1", expected.getMessage());
        }
    }
}
