package app.core;

/**
 * A call to a Play services API as its client builds it (LocationClient): the call that runs it and the
 * key of the API method, set on a builder and then built into the call handed to the client's submit.
 * EmojiTask 25 names Material's side-sheet settling tracker so too: the behavior, the view that it moves,
 * the state it settles to and whether its next step is posted (settle).
 */
public final class SheetTask {
    /** What runs the call against the service. */
    public Object call;
    /** The API method's key. */
    public int methodKey;

    public boolean pending;
    public Object behavior;
    public android.view.View view;
    public int targetState;
    /** The settling step (an EmojiTask of kind 25 on this task). */
    public Runnable step;

    public static SheetTask builder() {
        return new SheetTask();
    }

    /** The call as built: this description, which the client submits. */
    public SheetTask build() {
        return this;
    }

    /** Settles towards state: the next step runs on the view's next animation frame, once. */
    public void settle(int state) {
        targetState = state;
        if (!pending && view != null && step != null) {
            view.postOnAnimation(step);
            pending = true;
        }
    }
}
