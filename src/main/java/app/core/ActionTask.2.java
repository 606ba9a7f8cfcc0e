package app.core;

import android.content.Context;

public final class ActionTask implements Task {
    public final int kind;
    public final Object arg;
    public final int index;

    public ActionTask(Object arg, int index, int kind) {
        this.kind = kind;
        this.arg = arg;
        this.index = index;
    }

    @Override
    public final Object run() {
        Unit result;
        // Kind 0 writes index directly; kind 1 defers that write; any other kind treats arg as a
        // Context.
        switch (kind) {
            case 0: {
                PreferencesHolder owner = (PreferencesHolder) arg;
                ConsentProperty prop = PreferencesHolder.CONSENT[0];
                owner.legacy.writeIndex(index);
                result = Unit.INSTANCE;
                break;
            }
            case 1: {
                PreferencesHolder owner = (PreferencesHolder) arg;
                // Wraps a kind 0 task so the write runs through the dispatcher keyed by owner.key.
                ActionTask task = new ActionTask(owner, index, 0);
                ActionDispatcher7.submit(owner.key, new ActionDispatcher(10, task));
                result = Unit.INSTANCE;
                break;
            }
            default: {
                Context ctx = (Context) arg;
                // Launches with the hashed index, not the raw number.
                String hash = HashUtil.hash(index);
                CoroutineLauncher.launch(ctx, hash);
                result = Unit.INSTANCE;
                break;
            }
        }
        return result;
    }
}
