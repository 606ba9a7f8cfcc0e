/*
 * Holds the resumption state for a suspending call to Dispatcher.awaitValue: the resumed result
 * and a label.
 */
package app.core;

		public final class ContinuationState extends ResolvableSource {
    public SettingsHolder holder;
    public Object result;
    public int label;

    public ContinuationState(Continuation2 continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags this state as a resumption before awaitValue is re-entered
        // with it.
        this.label |= Integer.MIN_VALUE;
        return Dispatcher.awaitValue(0L, null, this);
    }
}
