package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import dralalio.launcher.theming.sharing.SharingHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;

/**
 * A suspend function written in Java on the first commit's frame SharingContinuation really
 * suspends, is resumed on its caller's dispatcher and re-entered through the frame, and its
 * finished value reaches the caller boxed; a failure that it throws reaches the caller instead.
 */
@RunWith(RobolectricTestRunner.class)
public class SharingContinuationTest {

    /** Shares after a delay, as compiled suspend functions are written: the frame keeps the label. */
    static final class DelayedSharing implements SharingHandler {
        final boolean fails;

        DelayedSharing(boolean fails) {
            this.fails = fails;
        }

        @Override
        public Object share(Object theme, Continuation2 continuation) {
            SharingContinuation frame;
            if (continuation instanceof SharingContinuation
                    && (((SharingContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
                frame = (SharingContinuation) continuation;
                frame.label -= Integer.MIN_VALUE;
            } else {
                frame = new SharingContinuation(this, (Continuation) continuation);
            }
            switch (frame.label) {
                case 0:
                    kotlin.ResultKt.throwOnFailure(frame.result);
                    frame.label = 1;
                    Object delayed = DelayKt.delay(20L, frame);
                    if (delayed == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return delayed;
                    }
                    // fall through: the delay finished at once
                case 1:
                    kotlin.ResultKt.throwOnFailure(frame.result);
                    if (fails) {
                        throw new IllegalStateException("sharing failed");
                    }
                    return "shared on " + Thread.currentThread().getName();
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
        }
    }

    /** The caller's frame: hands what it is resumed with on to the coroutine. */
    static final class Caller extends Continuation {
        Caller(kotlin.coroutines.Continuation completion) {
            super(completion);
        }

        @Override
        public Object invokeSuspend(Object result) {
            kotlin.ResultKt.throwOnFailure(result);
            return result;
        }
    }

    private static Object shareOnIo(SharingHandler handler) throws InterruptedException {
        return BuildersKt.runBlocking(Dispatchers.getIO(),
                (scope, completion) -> handler.share("theme", new Caller((kotlin.coroutines.Continuation) completion)));
    }

    @Test
    public void aSuspendedShareResumesOnTheCallersDispatcherAndHandsOnItsValueBoxed() throws InterruptedException {
        Object result = shareOnIo(new DelayedSharing(false));

        ResultBox box = (ResultBox) result;
        assertTrue(String.valueOf(box.value), ((String) box.value).startsWith("shared on DefaultDispatcher-worker"));
    }

    @Test
    public void aFailureAfterTheResumeReachesTheCaller() throws InterruptedException {
        try {
            shareOnIo(new DelayedSharing(true));
            fail("the failure was lost");
        } catch (IllegalStateException expected) {
            assertEquals("sharing failed", expected.getMessage());
        }
    }
}
