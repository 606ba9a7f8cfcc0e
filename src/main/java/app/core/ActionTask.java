package app.core;

public final class ActionTask {

    public final int kind;
    public final BottomSheet owner;
    public final Callback4 completion;

    public ActionTask(BottomSheet owner, Callback4 callback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.completion = callback;
    }

    /**
     * kind 0 dispatches to enterCallbacks, and every other kind dispatches to exitCallbacks.
     * Completion runs with Unit only after the dispatch call returns.
     */
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.enterCallbacks.dispatch(this);
                this.completion.onComplete(Unit.INSTANCE);
                return;
            default:
                this.owner.exitCallbacks.dispatch(this);
                this.completion.onComplete(Unit.INSTANCE);
                return;
        }
    }
}
