/*
 * Wraps one action on a Result behind invoke, chosen by the index given at construction.
 */
package app.core;

public final class SimpleAction extends OrdinalBase implements Invocable {
    public final int index;
    public final Result target;

    public SimpleAction(Result target, int i) {
        super(0);
        this.index = i;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Index 1 cancels the target; index 0 and every other index release it. Every path returns
        // Unit.
        switch (this.index) {
            case 0:
                this.target.release();
                break;
            case 1:
                this.target.cancel();
                break;
            default:
                this.target.release();
                break;
        }
        return Unit.INSTANCE;
    }
}
