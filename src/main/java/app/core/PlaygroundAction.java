/*
 * A two-argument Lambda whose invoke runs one of three bodies, chosen by caseIndex, which is fixed
 * at construction. Cases 0 and 1 render the captured receiver into a ComposerAdapter. Any other
 * case chains a Step with an outcome, first materializing a Wrapper's factory result.
 */
package app.core;

public final class PlaygroundAction extends Lambda implements SuspendFunction {

    public final int caseIndex;
    public final Object receiver;

    public PlaygroundAction(int index, Object target) {
        super(2);
        caseIndex = index;
        receiver = target;
    }

    /**
     * The int argument is ignored; this constructor always selects case 1 with a Sink receiver.
     */
    public PlaygroundAction(Sink sink, int ignored) {
        super(2);
        caseIndex = 1;
        receiver = sink;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int index = caseIndex;
        Object captured = receiver;
        Unit unit = Unit.INSTANCE;

        switch (index) {
            case 0 -> {
                ComposerAdapter scope = (ComposerAdapter) first;
                int maskValue = ((Number) second).intValue();
                // The low two bits of maskValue build the arguments; e.g. mask 2 passes (0, false)
                // and mask 3 passes (1, true). When shouldExecute is false the group is skipped
                // instead of rendered.
                boolean condition = scope.shouldExecute(maskValue & 1, (maskValue & 3) != 2);
                if (condition) ((Responder) captured).render(0, scope);
                else scope.skipToGroupEnd();
                return unit;
            }
            case 1 -> {
                // The second argument is converted but its value is unused; rendering always
                // passes CalendarUtils.updateChangedFlags(1).
                ComposerAdapter scope = (ComposerAdapter) first;
                ((Number) second).intValue();
                ((Sink) captured).render(CalendarUtils.updateChangedFlags(1), scope);
                return unit;
            }
            // Every index other than 0 and 1 runs this body, with receiver used as the
            // ComposerAdapter.
            default -> {
                Step step = (Step) first;
                Step outcome = (Outcome) second;
                ComposerAdapter scope = (ComposerAdapter) captured;
                // A Wrapper outcome is replaced by what its factory yields for this scope, after
                // checking that the factory takes three arguments.
                if (outcome instanceof Wrapper) {
                    SuspendFunction3 function3 = ((Wrapper) outcome).factory;
                    AppUtils2.checkFunctionType(3, function3);
                    Step produced = (Step) function3.invoke(Dispatch.INSTANCE, scope, 0);
                    outcome = AppLinkUtils.materialize(scope, produced);
                }
                Step deferred = step.then(outcome);
                return deferred;
            }
        }
    }
}
