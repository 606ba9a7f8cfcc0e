/*
 * Forwards a two-argument invocation to one of two call targets chosen by label, passing the
 * stored arguments and the scope as a composer. Label 0 calls a CallTarget with both stored
 * objects, and every other label calls an ArrayCallTarget with the first as an object array and
 * the second as an action handler. Both paths return the unit instance.
 */
package app.core;

public final class DispatchFunction implements ContinuationInterface {
    public final int label;
    public final Object receiver;
    public final Object arg1;
    public final Object arg2;
    public final int arity;

    public DispatchFunction(int arity, int label, Object receiver, Object arg1, Object arg2) {
        this.arity = arity;
        this.receiver = receiver;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.label = label;
    }

    @Override
    public final Object invoke(Object scope, Object changed) {
        int which = this.label;
        UnitValue unit = UnitValue.INSTANCE;
        int flags = this.arity;
        Object second = this.arg2;
        Object first = this.arg1;
        Object target = this.receiver;
        switch (which) {
            case 0:
                CallTarget callTarget = (CallTarget) target;
                ((Integer) changed).intValue();
                // Here 1 is set after conversion: arity 4 gives toFlags(4) | 1.
                callTarget.call(first, second, (ComposerAdapter) scope, CalendarUtils.toFlags(flags) | 1);
                return unit;
            default:
                ArrayCallTarget arrayTarget = (ArrayCallTarget) target;
                ((Integer) changed).intValue();
                // Here 1 is set before conversion: arity 4 gives toFlags(5).
                arrayTarget.call((Object[]) first, (ActionHandler) second, (ComposerAdapter) scope, CalendarUtils.toFlags(flags | 1));
                return unit;
        }
    }
}
