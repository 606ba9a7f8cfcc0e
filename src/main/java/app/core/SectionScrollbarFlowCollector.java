package app.core;

import java.util.List;

/**
 * The section scrollbar's steps on its controller's flows (each value of the flow, as an onEach step). Kind 0: the
 * sources' sections (a list of ScrollSection) become the scrollbar's, measured again and laid out. Kind 1: the
 * screen changed, so a drag in progress ends at once (a guess: no file shows more).
 */
public final class SectionScrollbarFlowCollector extends SuspendAction {
    public final SectionScrollbar owner;

    public SectionScrollbarFlowCollector(SectionScrollbar owner, Continuation2 completion, int kind) {
        super(owner, completion, kind);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object value, Object completion) {
        if (kind == 0) {
            owner.sections = value instanceof List ? (List) value : Lists.EMPTY;
            owner.textCache.entries.clear();
            owner.textCache.cachedHeight = 0.0F;
            owner.refreshLayout();
            owner.updateVisibility();
        } else {
            owner.endDrag(false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
