/*
 * Chains two action functions. invoke passes the same argument to first and then to second,
 * ignores what both return and returns UnitValue.INSTANCE.
 */
package app.core;

public final class SequentialConsumer implements ActionFunction {
    public final int kind;
    public final ActionFunction first;
    public final ActionFunction second;

    public SequentialConsumer(ActionFunction first, ActionFunction second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        ActionFunction secondHandler = this.second;
        ActionFunction firstHandler = this.first;
        // Kind 0 and every other kind make the same two calls in the same order, so kind does not
        // change the outcome. If first throws, second is never called.
        switch (kind) {
            case 0:
                firstHandler.invoke(obj);
                secondHandler.invoke(obj);
                return unit;
            default:
                firstHandler.invoke(obj);
                secondHandler.invoke(obj);
                return unit;
        }
    }
}
