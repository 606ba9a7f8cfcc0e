package app.core;

/**
 * The suspend lambdas of two captured values and a kind that TouchBoundsItem launches (kind 12: its touch-bounds
 * button, with the item binder and the row). No file shows a body of this class, nor another kind, nor what the button
 * does, so it runs nothing.
 */
public final class TouchBoundsLambda implements SuspendFunction {
    public final Object firstCapture;
    public final Object secondCapture;
    public final int kind;

    public TouchBoundsLambda(Object firstCapture, Object secondCapture, Continuation2 completion, int kind) {
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver, Object continuation) {
        return Unit.INSTANCE;
    }
}
