package app.core;

/**
 * Resumption state for syncThemeSelection.
 */
public final class ResumeHandler extends ResolvableSource {
    public final ThemeSelectionController owner;
    public Object savedArg;
    public int resumeState;

    public ResumeHandler(ThemeSelectionController owner, ResolvableSource continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedArg = obj;
        // OR sets only the sign bit and keeps the lower state bits intact.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.syncThemeSelection(this);
    }

    /**
     * The suspend step that ResumeContinuation5 re-enters on this handler; no file shows its body (a guess, BRIEF
     * decision 5): it ends at once with Unit, so that frame is never suspended.
     */
    public Object handleResume(kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
