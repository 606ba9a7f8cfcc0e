package app.core;

import android.content.Context;

/**
 * One class for two roles: built with a SheetOverlay it is an enter/exit callback entry of that
 * sheet; built with an argument and an index it is a consent write or launch task.
 */
public final class ActionTask implements Task {

    public final int kind;
    public final SheetOverlay owner;
    public final Callback4 completion;
    public final Object arg;
    public final int index;

    public ActionTask(SheetOverlay owner, Callback4 callback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.completion = callback;
        this.arg = null;
        this.index = 0;
    }

    public ActionTask(Object arg, int index, int kind) {
        this.kind = kind;
        this.arg = arg;
        this.index = index;
        this.owner = null;
        this.completion = null;
    }

    /**
     * Sheet entries: kind 0 dispatches to enterCallbacks, and every other kind dispatches to
     * exitCallbacks. Completion runs with Unit only after the dispatch call returns.
     */
    @Override
    public final void run() {
        if (this.owner != null) {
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
        // Kind 0 writes index directly; kind 1 defers that write; any other kind treats arg as a
        // Context.
        switch (kind) {
            case 0: {
                PreferencesHolder owner = (PreferencesHolder) arg;
                ConsentProperty prop = PreferencesHolder.CONSENT[0];
                owner.legacy.writeIndex(index);
                break;
            }
            case 1: {
                PreferencesHolder owner = (PreferencesHolder) arg;
                // Wraps a kind 0 task so the write runs through the dispatcher keyed by owner.key.
                ActionTask task = new ActionTask(owner, index, 0);
                ActionDispatcher7.submit(owner.key, new ActionDispatcher(10, task));
                break;
            }
            default: {
                Context ctx = (Context) arg;
                // Launches with the hashed index, not the raw number.
                String hash = HashUtil.hash(index);
                CoroutineLauncher.launch(ctx, hash);
                break;
            }
        }
    }
}
