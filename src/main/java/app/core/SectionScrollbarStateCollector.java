package app.core;

/**
 * The section scrollbar's step on its controller's search state (kind 2): while the search is open (true), the
 * list does not fast scroll, so a drag in progress ends (a guess: no file shows more).
 */
public final class SectionScrollbarStateCollector extends SuspendAction {
    public final SectionScrollbar owner;

    public SectionScrollbarStateCollector(SectionScrollbar owner, Continuation2 completion, int kind) {
        super(owner, completion, kind);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object value, Object completion) {
        if (Boolean.TRUE.equals(value)) {
            owner.endDrag(false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
