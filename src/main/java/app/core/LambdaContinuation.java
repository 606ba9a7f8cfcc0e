/*
 * Suspend lambda that runs body on the source held in a CoroutineValue. invoke casts its two
 * arguments and builds a fresh instance through create, which stores the CoroutineValue in value.
 * It then runs invokeSuspend on that instance with the unit value. invokeSuspend rethrows any
 * failure carried by its input through AppUtils.throwIfFailed, then passes the ItemSource2
 * source() to body. In every switch both branches do the same work, except that create keeps label
 * 0 and gives label 1 to any other label: an instance with label 5 produces a copy with label 1.
 */
package app.core;

public final class LambdaContinuation extends SuspendLambdaBase implements ContinuationInterface {
    public final ActionFunction body;
    public Object value;
    public final int label;

    public LambdaContinuation(Continuation2 completion, ActionFunction body, int i) {
        super(2, completion);
        this.label = i;
        this.body = body;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Object unit = UnitValue.instance;
        CoroutineValue source = (CoroutineValue) object;
        Continuation2 continuation = (Continuation2) object2;
        switch (this.label) {
            case 0:
                return ((LambdaContinuation) this.create(continuation, source)).invokeSuspend(unit);
            default:
                return ((LambdaContinuation) this.create(continuation, source)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        switch (this.label) {
            case 0:
                AppUtils.throwIfFailed(object);
                // value must hold an ItemSource2 or the cast throws, and a null value fails when
                // source() is called, so this needs an instance made by create.
                return this.body.invoke(((ItemSource2) ((CoroutineValue) this.value)).source());
            default:
                AppUtils.throwIfFailed(object);
                return this.body.invoke(((ItemSource2) ((CoroutineValue) this.value)).source());
        }
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2, Object object) {
        switch (this.label) {
            case 0: {
                LambdaContinuation continuation = new LambdaContinuation(continuation2, this.body, 0);
                // value is set after construction, so the copy carries the CoroutineValue that
                // invokeSuspend reads later.
                continuation.value = object;
                return continuation;
            }
            default: {
                LambdaContinuation continuation = new LambdaContinuation(continuation2, this.body, 1);
                continuation.value = object;
                return continuation;
            }
        }
    }
}
