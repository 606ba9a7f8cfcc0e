/*
 * Holds the saved locals and resume label of a suspended DialogHost.invoke call; on resume it
 * stores the result, sets label's sign bit and re-enters invoke with itself.
 */
package app.core;


public final class PreviewLoadContinuation extends Continuation {
    public ActiveFlag L$0;
    public SettingsHolder L$1;
    public Object L$2;
    public int label;
    public final DialogHost this$0;

    public PreviewLoadContinuation(DialogHost dialogHost, Continuation continuation) {
        super(continuation);
        this.this$0 = dialogHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$2 = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.invoke((Object) null, this);
    }
}
