package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.ParentJob;

/**
 * The coroutine that CoroutineLauncher.launch starts: like kotlinx.coroutines' own launch
 * coroutine it is both the job and the receiver scope of its block, here under the app's job and
 * scope types that the blocks cast them to.
 */
public class LaunchedJob extends AbstractCoroutine<Object> implements CoroutineJob,
        UpdateJob, JobHandle, ChildJob, LazyScope, CoroutineScope, CoroutineScope2, TaskScope,
        LaunchScope, AppScope, CancellableJob, core.HideController, JobRef, kotlinx.coroutines.Deferred<Object>,
        AppCoroutineScope, Notifier {

    /** Whether a failing child leaves this job running, as a SupervisorJob does (the app scope's root job). */
    private final boolean supervisor;

    public LaunchedJob(CoroutineContext parentContext, boolean active) {
        this(parentContext, active, false);
    }

    public LaunchedJob(CoroutineContext parentContext, boolean active, boolean supervisor) {
        super(parentContext, true, active);
        this.supervisor = supervisor;
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        return !supervisor && super.childCancelled(cause);
    }

    /** The block's result once it ends (its failure is thrown), for callers that wait on the job as a Deferred. */
    @Override
    @SuppressWarnings("unchecked")
    public Object await(kotlin.coroutines.Continuation<? super Object> completion) {
        return awaitInternal(completion);
    }

    @Override
    public Object getCompleted() {
        return getCompletedInternal$kotlinx_coroutines_core();
    }

    @Override
    @SuppressWarnings("unchecked")
    public kotlinx.coroutines.selects.SelectClause1<Object> getOnAwait() {
        return (kotlinx.coroutines.selects.SelectClause1<Object>) getOnAwaitInternal();
    }

    /** The parent's cancellation cancels this job, as with kotlinx.coroutines' own children. */
    @Override
    public void parentCancelled(UpdateJob parent) {
        parentCancelled((ParentJob) parent);
    }

    /** JobSupport's own state of this job. */
    @Override
    public Object getState() {
        return getState$kotlinx_coroutines_core();
    }

    /** An uncaught failure goes to the context's exception handler, as with launch. */
    @Override
    protected boolean handleJobException(Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), exception);
        return true;
    }

    /**
     * The app scope is the icon pack manager's Notifier too (ActionDispatcher6 17 casts the AppScope key to it); no file
     * tells it of a completion, so nothing is done here.
     */
    @Override
    public void onComplete() {
    }
}
