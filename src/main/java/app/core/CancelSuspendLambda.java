package app.core;

/**
 * The music apps dialog's cancel listener (CalendarDialogAction, kind 0): the dialog closes and the
 * media section keeps its state; no file shows more for this kind, so it does nothing else.
 */
public final class CancelSuspendLambda implements SuspendFunction3 {
    public final MediaSectionHearingAids section;
    public final Object completion;
    public final int kind;

    public CancelSuspendLambda(MediaSectionHearingAids section, Object completion, int kind) {
        this.section = section;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second, Object third) {
        return Unit.INSTANCE;
    }
}
