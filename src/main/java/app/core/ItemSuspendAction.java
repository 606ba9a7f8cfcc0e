/*
 * A two-argument callback whose label, fixed by the constructor used, picks one of two ways to run
 * the next function with the handler and flow. Label 0 runs the block only when the composer says
 * it should, wrapping the dispatch between markState and setPaused(false). Label 1 forwards
 * straight to the flow.
 */
package app.core;

public final class ItemSuspendAction extends LambdaBase implements SuspendFunction1 {
    public final int label;
    public final FlowHolder flow;
    public final BlockHandler blockHandler;
    public final SuspendFunction1 next;

    /**
     * The int argument is not kept; this constructor always yields label 1.
     */
    public ItemSuspendAction(FlowHolder flowHolder, BlockHandler blockHandler, SuspendFunction1 suspendFunction, int i) {
        super(2);
        this.label = 1;
        this.flow = flowHolder;
        this.blockHandler = blockHandler;
        this.next = suspendFunction;
    }

    public ItemSuspendAction(BlockHandler blockHandler, FlowHolder flowHolder, SuspendFunction1 suspendFunction) {
        super(2);
        this.label = 0;
        this.blockHandler = blockHandler;
        this.flow = flowHolder;
        this.next = suspendFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Iggxu3NMIiEWlZaeE unit = Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;
        switch (this.label) {
            case 0:
                ComposerAdapter scopeContext2 = (ComposerAdapter) obj;
                int intValue = ((Number) obj2).intValue();
                // The low bits of obj2 act as flags: 3 gives shouldRun(1, true), 2 gives
                // shouldRun(0, false).
                if (scopeContext2.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    scopeContext2.markState(866651995);
                    ErrorReporter.dispatch(this.blockHandler, this.flow.handler, this.next, scopeContext2, 0);
                    scopeContext2.setPaused(false);
                    return unit;
                }
                // When the block is skipped, only the context is read and nothing is dispatched.
                scopeContext2.getContext();
                return unit;
            default:
                ((Number) obj2).intValue();
                // Label 1 passes obj as the composer and a fixed CalendarUtils.of(1) value to the
                // flow.
                this.flow.invoke(this.blockHandler, this.next, (ComposerAdapter) obj, CalendarUtils.of(1));
                return unit;
        }
    }
}
