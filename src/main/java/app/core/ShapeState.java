package app.core;

/** What the icon shape sheet (DialogFlowLambda 6) works on: the controller whose notice it shows and the shape setting. */
public final class ShapeState {
    public final Subscribable subscribable;
    public final ReshapeState selection;

    public ShapeState(Subscribable subscribable, ReshapeState selection) {
        this.subscribable = subscribable;
        this.selection = selection;
    }
}
